package com.torlanix.data.model.salepage;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The hot (best selling) sale pages shown under a sale page.
 */
public class SalePageHotList {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Data")
    public List<com.torlanix.data.model.shoppingcart.v4.SalePageList> data;
}
