/*
 * Groups delivery types under one shipping profile. Gson fills it from JSON, and the getters
 * return the fields unchanged.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;

/**
 * A shipping type group the checkout offers, with its delivery types.
 */
public class DisplayShippingType {
    @SerializedName("Name")
    public String name;
    @SerializedName("ShippingProfileTypeDef")
    public String shippingProfileTypeDef;
    @SerializedName("TotalFee")
    public BigDecimal totalFee;
    @SerializedName("IsRecommand")
    public boolean isRecommand;
    /**
     * Long rather than long, so an absent or null ShippingAreaId stays null instead of 0.
     */
    @SerializedName("ShippingAreaId")
    public Long shippingAreaId;
    @SerializedName("PayShippingPromotionList")
    public List<PayShippingPromotion> payShippingPromotionList;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("DeliveryTypeList")
    public List<DeliveryType> deliveryTypeList;

    public String getName() {
        return name;
    }

    public List<DeliveryType> getDeliveryTypeList() {
        return deliveryTypeList;
    }
}
