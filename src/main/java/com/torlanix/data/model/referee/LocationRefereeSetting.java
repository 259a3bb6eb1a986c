/*
 * Holds the answer to a shop's referee-setting query as Gson fills it, and reads its two flags
 * through getters that check data for null so callers need not.
 */
package com.torlanix.data.model.referee;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GetAppRefereeProfile: how the shop's referee (store clerk) setting works.
 */
public class LocationRefereeSetting {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Message")
    public String message;
    @SerializedName("Data")
    public LocationRefereeSettingData data;

    /**
     * False when the answer came without a Data block, so missing data reads as login not
     * required.
     */
    public boolean getIsRequireLogin() {
        return data != null && data.isRequireLogin;
    }

    public boolean getIsEmployeeColumnVisible() {
        return data != null && data.isEmployeeColumnVisible;
    }
}
