/*
 * Holds the selling and stock quantities of one SKU, keyed by its SKU id, as Gson reads them.
 */
package com.torlanix.data.model.salepage;

import com.google.gson.annotations.SerializedName;

/**
 * The stock of one SKU (GetSellingQty).
 */
public class SellingQty {
    @SerializedName("SaleProductSKUId")
    public int SaleProductSKUId;
    @SerializedName("SellingQty")
    public int SellingQty;
    @SerializedName("StockQty")
    public int StockQty;
}
