/*
 * Gson target for the VIP member-data answer. The profile sits in Datum, which maps to the JSON
 * key Data despite its Java name.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GetVipMemberData: the signed-in member's VIP data.
 */
public class VipMemberDataRoot {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public VipMemberData Datum;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public VipMemberData getDatum() {
        return Datum;
    }
}
