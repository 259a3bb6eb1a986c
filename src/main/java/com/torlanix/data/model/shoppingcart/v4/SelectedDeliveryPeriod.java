/*
 * One delivery period choice for a SKU, built either by Gson from JSON or by code through the
 * three-argument constructor.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * The delivery period chosen for the cart.
 */
public class SelectedDeliveryPeriod {
    @SerializedName("SaleProductSKUId")
    public long saleProductSKUId;
    @SerializedName("PeriodTypeDef")
    public String periodTypeDef;
    @SerializedName("PeriodValue")
    public String periodValue;
    @SerializedName("PeriodName")
    public String periodName;

    /**
     * The no-arg constructor lets Gson create the object and leaves every field at its default.
     */
    public SelectedDeliveryPeriod() {
    }

    /**
     * Widens the int id into the long field. periodName stays null.
     */
    public SelectedDeliveryPeriod(int saleProductSKUId, String periodValue, String periodTypeDef) {
        this.saleProductSKUId = saleProductSKUId;
        this.periodValue = periodValue;
        this.periodTypeDef = periodTypeDef;
    }
}
