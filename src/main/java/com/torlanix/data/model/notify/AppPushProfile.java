/*
 * Push-settings envelope, read from the profile-list answer and sent back on update: a code, a
 * message and the profile data.
 */
package com.torlanix.data.model.notify;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GetAllAppPushProfileDataV2 and body of UpdateAppPushProfile.
 */
public class AppPushProfile {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public AppPushProfileData Data;
}
