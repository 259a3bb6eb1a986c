package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the buy-extra calls: the group of sale pages offered as extra purchases.
 */
public class BuyExtraReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public SalePageGroupList Data;
}
