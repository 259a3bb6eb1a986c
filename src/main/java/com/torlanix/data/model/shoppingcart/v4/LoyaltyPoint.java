package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

/**
 * Points the member pays with in this cart.
 */
public class LoyaltyPoint {
    @SerializedName("IsUsingPointsPay")
    public boolean isUsingPointsPay;
    @SerializedName("TotalPointsPay")
    public BigDecimal totalPointsPay;
    @SerializedName("CheckoutDiscountPrice")
    public BigDecimal checkoutDiscountPrice;
}
