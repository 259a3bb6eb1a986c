package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * The member tier the cart's member discount comes from.
 */
public class CrmMemberTier {
    @SerializedName("CrmShopMemberCardName")
    public String crmShopMemberCardName;
}
