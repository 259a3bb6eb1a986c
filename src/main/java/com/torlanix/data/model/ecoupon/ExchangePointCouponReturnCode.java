package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of RedeemPointExchangeECoupon.
 */
public class ExchangePointCouponReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public ECouponListItem Data;
    /** The member's new copy of the exchanged coupon. */
    @SerializedName("ECouponSlaveId")
    public long ECouponSlaveId;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public long getECouponSlaveId() {
        return ECouponSlaveId;
    }

    public ECouponListItem getData() {
        return Data;
    }
}
