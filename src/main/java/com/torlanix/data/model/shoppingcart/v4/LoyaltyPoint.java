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
    public TotalPointsPay totalPointsPay;
    @SerializedName("CheckoutDiscountPrice")
    public BigDecimal checkoutDiscountPrice;
    @SerializedName("CheckoutPoints")
    public BigDecimal checkoutPoints;
    @SerializedName("IsUsing")
    public boolean isUsing;
    @SerializedName("DisplayType")
    public String displayType;
    @SerializedName("LoyaltyPointConvertRatio")
    public ConvertRatio loyaltyPointConvertRatio;
    @SerializedName("DiscountPrice")
    public BigDecimal discountPrice;
    @SerializedName("TotalBalancePoint")
    public BigDecimal totalBalancePoint;
    @SerializedName("Prompt")
    public String prompt;
    @SerializedName("RuleDescription")
    public String ruleDescription;
    @SerializedName("Description")
    public String description;

    /** Points already paid with through points-pay sale pages, and the money they stand for. */
    public static class TotalPointsPay {
        @SerializedName("TotalPoints")
        public BigDecimal totalPoints;
        @SerializedName("TotalDiscount")
        public BigDecimal totalDiscount;
    }

    /** points points are worth dollars money. */
    public static class ConvertRatio {
        @SerializedName("Points")
        public BigDecimal points;
        @SerializedName("Dollars")
        public BigDecimal dollars;
    }
}
