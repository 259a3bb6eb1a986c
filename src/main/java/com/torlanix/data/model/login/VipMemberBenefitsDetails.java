package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Benefits text of a VIP member tier.
 */
public class VipMemberBenefitsDetails {
    @SerializedName("Data")
    public VipMemberBenefitsData detailsData;
}
