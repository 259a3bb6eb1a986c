/*
 * Answer of taking a coupon: a status and message, a ReturnCode, and the coupon record returned
 * with them.
 */
package com.torlanix.data.model.php;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of taking (downloading) a coupon.
 */
public class PhpCouponTakeStatus {
    @SerializedName("status")
    public String status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("coupon")
    public PhpCouponElement coupon;
}
