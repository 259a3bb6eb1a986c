package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of RedeemPointExchangeECoupon: the member's new coupon (slave) id.
 */
public class ExchangePointCouponReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public ExchangePointCouponData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ExchangePointCouponData getData() {
        return Data;
    }

    /** The id of the coupon the member got, or 0 when the answer has none. */
    public long getECouponSlaveId() {
        return Data == null ? 0L : Data.ECouponSlaveId;
    }
}
