package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery period a sale page can be delivered in.
 */
public class DeliveryPeriodList {
    @SerializedName("PeriodTypeDef")
    public String periodTypeDef;
    @SerializedName("PeriodValue")
    public String periodValue;
    @SerializedName("PeriodName")
    public String periodName;
}
