package com.torlanix.retrofit.apiservice;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The CMS host: the module JSON of a CMS page (the page screens read it through GraphQL today).
 */
public interface CmsService {

    @GET("/api/cms/page")
    Flowable<ResponseBody> getPage(@Query("shopId") int shopId, @Query("pageName") String pageName);
}
