package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;

/**
 * A major (shipping) entry of a sale page; ShippingTypeDef 7 and 8 mark special shipping.
 */
public class SalePageMajor {
    @SerializedName("ShippingTypeDef")
    public int ShippingTypeDef;
    @SerializedName("Title")
    public String Title;
}
