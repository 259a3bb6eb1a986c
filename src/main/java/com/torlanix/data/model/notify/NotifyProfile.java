package com.torlanix.data.model.notify;

import com.google.gson.annotations.SerializedName;

/**
 * One push notification kind and whether the member has it switched on.
 */
public class NotifyProfile {
    @SerializedName("Type")
    public String type;
    @SerializedName("Name")
    public String name;
    @SerializedName("SwitchValue")
    public boolean switchValue;
}
