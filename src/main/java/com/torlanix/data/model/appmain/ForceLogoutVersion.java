package com.torlanix.data.model.appmain;

import com.google.gson.annotations.SerializedName;

/**
 * An app version whose members are signed out, with the message shown.
 */
public class ForceLogoutVersion {
    @SerializedName("Version")
    public String Version;
    @SerializedName("Message")
    public String Message;
}
