package com.torlanix.data.model.php;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The coupon feed of the coupon (API2) service: the shop's coupons or the member's.
 */
public class PhpCouponList {
    @SerializedName("feed")
    public List<PhpCouponItem> feed;
}
