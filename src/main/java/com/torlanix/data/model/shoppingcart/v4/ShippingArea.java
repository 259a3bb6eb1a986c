/*
 * One shipping area read by Gson: its id and name, the delivery type bound to it, and whether that
 * type is shown.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * An area the cart can ship to with one delivery type.
 */
public class ShippingArea {
    /**
     * Long, so null when Id is missing, whereas the int deliveryTypeId reads 0 instead.
     */
    @SerializedName("Id")
    public Long id;
    @SerializedName("Name")
    public String name;
    @SerializedName("DeliveryTypeId")
    public int deliveryTypeId;
    @SerializedName("DeliveryTypeName")
    public String deliveryTypeName;
    @SerializedName("IsDisplayDeliveryType")
    public boolean isDisplayDeliveryType;

    public boolean getIsDisplayDeliveryType() {
        return isDisplayDeliveryType;
    }
}
