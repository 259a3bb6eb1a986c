/*
 * Holds one member card that a promotion targets, by id and name, as Gson reads it from a
 * promotion's member-tier list.
 */
package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;

/**
 * A member tier a promotion is for.
 */
public class PromotionTargetMemberTier {
    @SerializedName("CrmShopMemberCardId")
    public int crmShopMemberCardId;
    @SerializedName("CrmShopMemberCardName")
    public String crmShopMemberCardName;

    public String getCrmShopMemberCardName() {
        return crmShopMemberCardName;
    }
}
