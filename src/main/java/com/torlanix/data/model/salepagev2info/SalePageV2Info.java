/*
 * Wraps the sale-page main-info answer: its return code, its message and the Data that
 * SalePageWrapper reads.
 */
package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of SalePage/GetSalePageV2Info: the sale page's main info.
 */
public class SalePageV2Info {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Message")
    public String message;
    @SerializedName("Data")
    public Data data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Replaces the data in place, so a wrapper built on this object sees the new data on its next
     * read.
     */
    public void setData(Data data) {
        this.data = data;
    }
}
