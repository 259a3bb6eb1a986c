package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;

/**
 * Extra info of a sale page (its sub info).
 */
public class SalePageAdditionalInfo {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Data")
    public SalePageAdditionalInfoData data;
}
