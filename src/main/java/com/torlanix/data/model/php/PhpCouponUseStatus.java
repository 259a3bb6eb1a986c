package com.torlanix.data.model.php;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of using a coupon or asking its serial numbers.
 */
public class PhpCouponUseStatus {
    @SerializedName("status")
    public String status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("coupon")
    public PhpCouponElement coupon;
}
