package com.torlanix.data.model.salepage;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

/**
 * One SKU of a sale page: its price, stock and property texts.
 */
public class SKUPropertySet {
    @SerializedName("SaleProductSKUId")
    public int SaleProductSKUId;
    @SerializedName("Price")
    public BigDecimal Price;
    @SerializedName("SuggestPrice")
    public BigDecimal SuggestPrice;
    @SerializedName("StockQty")
    public int StockQty;
    @SerializedName("MaxQty")
    public int MaxQty;
    @SerializedName("PropertyNameSet")
    public String PropertyNameSet;
}
