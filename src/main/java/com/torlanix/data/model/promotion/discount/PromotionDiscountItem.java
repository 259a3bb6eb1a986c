/*
 * One promotion of the member's tier: id, name, discount text, whether the promotion engine runs
 * it, and start and end times. isPromotionEngine stays false when the key is absent.
 */
package com.torlanix.data.model.promotion.discount;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * A promotion of the member's tier in the member zone.
 */
public class PromotionDiscountItem {
    @SerializedName("PromotionId")
    public int promotionId;
    @SerializedName("Name")
    public String name;
    @SerializedName("Discount")
    public String discount;
    @SerializedName("IsPromotionEngine")
    public boolean isPromotionEngine;
    @SerializedName("StartDateTime")
    public TorlanixDate startDateTime;
    @SerializedName("EndDateTime")
    public TorlanixDate endDateTime;
}
