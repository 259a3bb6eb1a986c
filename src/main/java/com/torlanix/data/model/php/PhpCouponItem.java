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
    @SerializedName("shop")
    public PhpCouponShop shop;
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("end_date")
    public String end_date;
}
