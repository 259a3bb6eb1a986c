/*
 * A Gson-mapped envelope whose Data is an ECouponIncludeDetailData, which holds the coupon and the
 * member status. The getters return the fields unchanged, or null when missing.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GetECouponDetail: the coupon and the member's state of it.
 */
public class ECouponIncludeDetail {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public ECouponIncludeDetailData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ECouponIncludeDetailData getData() {
        return Data;
    }
}
