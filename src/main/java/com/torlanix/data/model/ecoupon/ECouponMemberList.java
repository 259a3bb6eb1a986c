/*
 * A Gson-mapped envelope with a return code, a message and a list of ECouponListItem. Its getters
 * pass the fields through unchanged, null for any absent key.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of GetMemberECouponList.
 */
public class ECouponMemberList {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public List<ECouponListItem> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ECouponListItem> getData() {
        return Data;
    }
}
