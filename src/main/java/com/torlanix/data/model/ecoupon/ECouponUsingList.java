/*
 * A Gson-mapped envelope with a return code, a message and a list of ECouponUsingListData. Each
 * getter returns its field as sent, or null when the key is missing.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of GetECouponMemberHistoryList.
 */
public class ECouponUsingList {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public List<ECouponUsingListData> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ECouponUsingListData> getData() {
        return Data;
    }
}
