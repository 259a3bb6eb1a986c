/*
 * Declares one Retrofit POST that sends the member's e-mail notification setting as the converted
 * request body, with the shop id in the query string.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.notify.UpdateEmailNotification;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The member's e-mail notification settings.
 */
public interface MailSettingService {

    @POST("/WebAPI/MailSetting/UpdateEmailNotificationSetting")
    Flowable<UpdateEmailNotification> updateEmailNotificationSetting(@Query("shopId") int shopId, @Body Object setting);
}
