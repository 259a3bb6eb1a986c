package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * The member's CRM tier as stored by the member zone.
 */
public class CrmMemberTierData {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Data")
    public CrmMemberTier Data;
}
