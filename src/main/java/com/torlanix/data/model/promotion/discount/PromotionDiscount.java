package com.torlanix.data.model.promotion.discount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the member-tier promotion list: the promotions of the signed-in member's tier.
 */
public class PromotionDiscount {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Data")
    public Data data;

    public static class Data {
        @SerializedName("PromotionList")
        public List<PromotionDiscountItem> promotionList;
    }
}
