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

    public SalePageRealTimeData() {
    }

    /** The real-time data of the BFF realtime query. */
    public SalePageRealTimeData(app.salepage2.SalePageRealTimeData2 data) {
        price = data.getPrice();
        suggestPrice = data.getSuggestPrice();
        statusDef = data.getStatusDef();
    }
}
