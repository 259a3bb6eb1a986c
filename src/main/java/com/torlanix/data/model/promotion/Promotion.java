package com.torlanix.data.model.promotion;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * A promotion of the shop as the sidebar lists it; the condition and target types decide which
 * sidebar group it goes in.
 */
public class Promotion {
    @SerializedName("Id")
    public int Id;
    @SerializedName("Title")
    public String Title;
    @SerializedName("PromotionConditionType")
    public String PromotionConditionType;
    @SerializedName("PromotionConditionDiscountType")
    public String PromotionConditionDiscountType;
    @SerializedName("PromotionTargetType")
    public String PromotionTargetType;
    @SerializedName("StartDateTime")
    public TorlanixDate StartDateTime;
    @SerializedName("EndDateTime")
    public TorlanixDate EndDateTime;
}
