package com.torlanix.data.model.php;

import com.google.gson.annotations.SerializedName;

/**
 * Title and picture of a coupon feed entry.
 */
public class PhpCouponContent {
    @SerializedName("title")
    public String title;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("shop")
    public String shop;
    @SerializedName("id")
    public int id;
}
