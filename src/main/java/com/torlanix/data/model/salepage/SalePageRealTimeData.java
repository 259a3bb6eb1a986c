package com.torlanix.data.model.salepage;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

/**
 * Price and state of a sale page at this moment.
 */
public class SalePageRealTimeData {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Price")
    public BigDecimal price;
    @SerializedName("SuggestPrice")
    public BigDecimal suggestPrice;
    @SerializedName("StatusDef")
    public String statusDef;
    @SerializedName("StockQty")
    public int stockQty;
}
