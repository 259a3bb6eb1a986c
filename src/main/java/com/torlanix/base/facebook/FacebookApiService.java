package com.torlanix.base.facebook;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Facebook's Graph API (base URL https://graph.facebook.com/v3.3/): the signed-in user's profile.
 */
public interface FacebookApiService {

    @GET("me")
    Flowable<JsonObject> getMe(@Query("fields") String fields, @Query("access_token") String accessToken);
}
