package com.torlanix.retrofit.apiservice;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Calls to a full URL that only the answer of another call gives (the base URL is a placeholder).
 */
public interface DynamicApiService {

    @GET
    Flowable<ResponseBody> get(@Url String url);
}
