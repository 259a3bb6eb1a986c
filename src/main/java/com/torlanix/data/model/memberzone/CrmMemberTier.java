/*
 * A member's CRM tier: the member card's numeric id and its display name.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * Data of CrmMemberTierData.
 */
public class CrmMemberTier {
    @SerializedName("MemberCardId")
    public int MemberCardId;
    @SerializedName("MemberCardName")
    public String MemberCardName;
}
