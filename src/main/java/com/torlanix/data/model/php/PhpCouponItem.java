package com.torlanix.data.model.php;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the coupon feed: the coupon and the content (title, picture) shown with it.
 */
public class PhpCouponItem {
    @SerializedName("id")
    public int id;
    @SerializedName("coupon")
    public PhpCouponElement coupon;
    @SerializedName("content")
    public PhpCouponContent content;
}
