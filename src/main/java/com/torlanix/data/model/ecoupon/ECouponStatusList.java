/*
 * A Gson-mapped envelope whose Data is a list of ECouponMemberECouponStatusList, the same type
 * ECouponIncludeDetailData holds singly. The getters pass each field through unchanged.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of GetMemberECouponStatusList.
 */
public class ECouponStatusList {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public List<ECouponMemberECouponStatusList> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ECouponMemberECouponStatusList> getData() {
        return Data;
    }
}
