/*
 * Two Gson-mapped ids, a long slave id and an int coupon id, each 0 when absent.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Data of ExchangePointCouponReturnCode.
 */
public class ExchangePointCouponData {
    @SerializedName("ECouponSlaveId")
    public long ECouponSlaveId;
    @SerializedName("ECouponId")
    public int ECouponId;
}
