package com.torlanix.data.model.censor;

import com.google.gson.annotations.SerializedName;

/**
 * The app version check: the version that must be installed and whether the dialog can be closed.
 */
public class CensorInfo {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("VersionCode")
    public int VersionCode;
    @SerializedName("ExpireTime")
    public int ExpireTime;
    @SerializedName("IsCancelable")
    public boolean IsCancelable;

    public int getVersionCode() {
        return VersionCode;
    }

    public int getExpireTime() {
        return ExpireTime;
    }

    public boolean isCancelable() {
        return IsCancelable;
    }
}
