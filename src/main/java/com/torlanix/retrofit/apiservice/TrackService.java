package com.torlanix.retrofit.apiservice;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The tracking host: one event of the app's own tracking.
 */
public interface TrackService {

    @POST("/track/event")
    Flowable<ResponseBody> sendEvent(@Body JsonObject event);
}
