package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * The member fields the shop's registration asks for and whether it asks opt-in.
 */
public class RegistrationSettingMember {
    @SerializedName("IsOptIn")
    public boolean isOptIn;
    @SerializedName("IsProfileRequired")
    public boolean isProfileRequired;
    @SerializedName("IsEnabled")
    public boolean isEnabled;
}
