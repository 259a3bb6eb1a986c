package com.torlanix.data.model.shopapp;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the shop's app is enabled.
 */
public class ShopStatus {
    @SerializedName("IsEnable")
    public boolean IsEnable;
}
