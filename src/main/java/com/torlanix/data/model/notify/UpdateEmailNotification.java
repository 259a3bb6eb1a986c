/*
 * Answer of the email-notification update. Data is a boxed Boolean, so an absent value is null,
 * not false.
 */
package com.torlanix.data.model.notify;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of UpdateEmailNotificationSetting.
 */
public class UpdateEmailNotification {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public Boolean Data;
}
