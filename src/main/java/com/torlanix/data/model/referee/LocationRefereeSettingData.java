/*
 * Carries the two referee-setting flags; Gson leaves each false when the JSON omits it, and
 * LocationRefereeSetting's getters pass that value on.
 */
package com.torlanix.data.model.referee;

import com.google.gson.annotations.SerializedName;

/**
 * Data of LocationRefereeSetting.
 */
public class LocationRefereeSettingData {
    @SerializedName("IsRequireLogin")
    public boolean isRequireLogin;
    @SerializedName("IsEmployeeColumnVisible")
    public boolean isEmployeeColumnVisible;
}
