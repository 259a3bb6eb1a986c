package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.censor.CensorInfo;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Files of the app CDN host: the app version check of the shop.
 */
public interface AppCdnService {

    @GET("/app/{shopId}/android/censor.json")
    Flowable<CensorInfo> getCensorInfo(@Path("shopId") int shopId);
}
