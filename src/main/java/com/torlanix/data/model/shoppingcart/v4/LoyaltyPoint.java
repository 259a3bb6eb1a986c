/*
 * Holds the member's point data for the cart. Gson fills it through the SerializedName keys, and
 * it has no methods, so all reads go through its public fields.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

/**
 * Points of the member in this cart: the rate, the balance, what paying with points takes off and the texts shown.
 */
public class LoyaltyPoint {
    @SerializedName("DisplayType")
    public String displayType;
    @SerializedName("LoyaltyPointConvertRatio")
    public LoyaltyPointConvertRatio loyaltyPointConvertRatio;
    @SerializedName("IsUsingPointsPay")
    public boolean isUsingPointsPay;
    /**
     * Boxed Boolean, unlike isUsingPointsPay. It stays null when IsUsing is missing, so an absent
     * value can be told apart from false.
     */
    @SerializedName("IsUsing")
    public Boolean isUsing;
    /**
     * Like the other BigDecimal amounts here, null when its key is absent.
     */
    @SerializedName("DiscountPrice")
    public BigDecimal discountPrice;
    @SerializedName("TotalBalancePoint")
    public BigDecimal totalBalancePoint;
    @SerializedName("TotalPointsPay")
    public LoyaltyTotalPointsPay totalPointsPay;
    @SerializedName("Prompt")
    public String prompt;
    @SerializedName("RuleDescription")
    public String ruleDescription;
    @SerializedName("Description")
    public String description;
    @SerializedName("CheckoutDiscountPrice")
    public BigDecimal checkoutDiscountPrice;
    @SerializedName("CheckoutPoints")
    public BigDecimal checkoutPoints;
}
