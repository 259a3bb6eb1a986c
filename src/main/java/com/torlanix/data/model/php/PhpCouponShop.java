package com.torlanix.data.model.php;

import com.google.gson.annotations.SerializedName;

/**
 * The shop a coupon feed entry belongs to.
 */
public class PhpCouponShop {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
}
