/*
 * Holds a VIP tier's benefits text and its ChangeReturnContent string, both filled by Gson.
 */
package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Data of VipMemberBenefitsDetails.
 */
public class VipMemberBenefitsData {
    @SerializedName("Benefits")
    public String benefits;
    @SerializedName("ChangeReturnContent")
    public String changeReturnContent;
}
