/*
 * Push profile data: a GUID string and the list of notification kinds, each with its on/off
 * switch.
 */
package com.torlanix.data.model.notify;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Data of AppPushProfile.
 */
public class AppPushProfileData {
    @SerializedName("GUID")
    public String GUID;
    @SerializedName("APPPushProfileList")
    public java.util.ArrayList<NotifyProfile> APPPushProfileList;
}
