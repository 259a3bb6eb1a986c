/*
 * A Gson-mapped envelope whose Data is a list of ECouponDetail. The getters return each field as
 * is, so a missing Data key gives null rather than an empty list.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of ECoupon/GetList.
 */
public class ECouponListResponse {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public List<ECouponDetail> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ECouponDetail> getData() {
        return Data;
    }
}
