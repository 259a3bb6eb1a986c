/*
 * Holds one promotion of a sale page, either read by Gson from the legacy JSON or filled field by
 * field by Data's BFF constructor, and exposes it through getters. The type and discount type are
 * enums from the startup promotion package, and the start and end times are TorlanixDate values.
 */
package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import app.startup.promotion.DiscountType;
import app.startup.promotion.PromotionType;
import java.util.ArrayList;
import java.util.List;

/**
 * A promotion a sale page takes part in.
 */
public class Promotion {
    @SerializedName("Id")
    public int id;
    @SerializedName("Title")
    public String title;
    @SerializedName("TypeDef")
    public PromotionType typeDef;
    @SerializedName("DiscountTypeDef")
    public DiscountType discountTypeDef;
    @SerializedName("IsPromotionEngine")
    public boolean isPromotionEngine;
    @SerializedName("StartDateTime")
    public TorlanixDate startDateTime;
    @SerializedName("EndDateTime")
    public TorlanixDate endDateTime;
    /**
     * Gson fills this only when the JSON has the key; Data's BFF constructor never sets it.
     */
    @SerializedName("PromotionTargetMemberTierList")
    public List<PromotionTargetMemberTier> promotionTargetMemberTierList;

    public PromotionType getTypeDef() {
        return typeDef;
    }

    public DiscountType getDiscountTypeDef() {
        return discountTypeDef;
    }

    public boolean isPromotionEngine() {
        return isPromotionEngine;
    }

    public TorlanixDate getStartDateTime() {
        return startDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return endDateTime;
    }

    /** The member tiers the promotion is for; empty when it is for everyone. */
    public List<PromotionTargetMemberTier> getPromotionTargetMemberTierList() {
        // A null list gives a fresh empty list on each call, so items added to the result are not
        // kept in the promotion.
        return promotionTargetMemberTierList == null ? new ArrayList<>() : promotionTargetMemberTierList;
    }
}
