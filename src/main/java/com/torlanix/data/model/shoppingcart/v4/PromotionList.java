/*
 * Holds one cart-level promotion as Gson reads it, with the titles the cart shows and the raw
 * type-def strings. Its getters have the same names as the methods of IPromotionListWrapper, but
 * they return primitives. A missing key therefore reads as 0 or false, never null, where the
 * wrapper's nullable results could carry null.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion of the cart with the texts the cart shows for it.
 */
public class PromotionList {
    @SerializedName("PromotionId")
    public int promotionId;
    @SerializedName("Title")
    public String title;
    @SerializedName("PromotionTypeTitle")
    public String promotionTypeTitle;
    @SerializedName("PromotionConditionTitle")
    public String promotionConditionTitle;
    @SerializedName("PromotionDiscountTitle")
    public String promotionDiscountTitle;
    @SerializedName("CalculateTypeDef")
    public String calculateTypeDef;
    /**
     * Raw text. PayShippingTargetTypeDef.from gives PayType or ShippingType, and null for any
     * other text or for null.
     */
    @SerializedName("PayShippingTargetTypeDef")
    public String payShippingTargetTypeDef;
    @SerializedName("IsPromotionMatchCondition")
    public boolean isPromotionMatchCondition;
    @SerializedName("CanUseECoupon")
    public boolean canUseECoupon;
    /**
     * These last four fields are mapped from JSON but have no getters, so they are read through
     * the public fields.
     */
    @SerializedName("IsPromotionEngine")
    public boolean isPromotionEngine;
    @SerializedName("PromotionConditionTypeDef")
    public String promotionConditionTypeDef;
    @SerializedName("PromotionConditionDiscountTypeDef")
    public String promotionConditionDiscountTypeDef;

    public int getPromotionId() {
        return promotionId;
    }

    public String getTitle() {
        return title;
    }

    public String getPromotionTypeTitle() {
        return promotionTypeTitle;
    }

    public String getPromotionConditionTitle() {
        return promotionConditionTitle;
    }

    public String getPromotionDiscountTitle() {
        return promotionDiscountTitle;
    }

    public String getCalculateTypeDef() {
        return calculateTypeDef;
    }

    public String getPayShippingTargetTypeDef() {
        return payShippingTargetTypeDef;
    }

    public boolean isPromotionMatchCondition() {
        return isPromotionMatchCondition;
    }

    public boolean getCanUseECoupon() {
        return canUseECoupon;
    }
}
