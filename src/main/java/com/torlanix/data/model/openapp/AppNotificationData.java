package com.torlanix.data.model.openapp;

import com.google.gson.annotations.SerializedName;

/**
 * State of the Web API: "online" or not, and the message shown when it is not.
 */
public class AppNotificationData {
    @SerializedName("Status")
    public String Status;
    @SerializedName("OfflineMessage")
    public String OfflineMessage;
}
