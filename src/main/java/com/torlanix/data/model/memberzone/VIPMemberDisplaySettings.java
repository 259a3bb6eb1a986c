/*
 * Gson target for the display-settings answer: a code, a message and, in Data, the flags for which
 * member-zone sections to show.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GetVIPMemberDisplaySettings: which member-zone parts the shop shows.
 */
public class VIPMemberDisplaySettings {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public VIPMemberDisplaySettingsData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Null when Data is absent, and then no flag can be read.
     */
    public VIPMemberDisplaySettingsData getData() {
        return Data;
    }
}
