/*
 * Holds the checkout's answer, as Gson reads it, on which shipping and pay types this cart may
 * use. It also carries the flags and amounts for the price limits the cart's total crosses.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;

/**
 * What the checkout allows for this cart: the shipping and pay types and the limits reached.
 */
public class CheckoutType {
    @SerializedName("IsTotalPriceOverShippingLimit")
    public boolean isTotalPriceOverShippingLimit;
    @SerializedName("IsTotalPriceOverPayTypeLimit")
    public boolean isTotalPriceOverPayTypeLimit;
    /**
     * Boxed, so it stays null when the JSON lacks the key, unlike the two primitive flags above,
     * which default to false.
     */
    @SerializedName("TotalPriceUnderPayTypeLowerLimit")
    public Boolean totalPriceUnderPayTypeLowerLimit;
    @SerializedName("DisplayMessage")
    public String displayMessage;
    @SerializedName("DisplayShippingTypeList")
    public List<DisplayShippingType> displayShippingTypeList;
    @SerializedName("DisplayPayTypeList")
    public List<CheckoutPayType> displayPayTypeList;
    @SerializedName("MaxOverLimitPayTypePrice")
    public BigDecimal maxOverLimitPayTypePrice;
    @SerializedName("MinUnderLimitPayTypePrice")
    public BigDecimal minUnderLimitPayTypePrice;
    @SerializedName("ShippingMaxPriceLimit")
    public BigDecimal shippingMaxPriceLimit;
}
