/*
 * Gson writes each public field under the key in its SerializedName, so the keys, not the Java
 * field names, are what the JSON body carries.
 */
package com.torlanix.data.model.apirequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ShoppingCartV4/UpdateQty: the new quantity of one cart item.
 */
public class ShoppingCartUpdateQtyValue {
    @SerializedName("ShopId")
    public int ShopId;
    @SerializedName("SalePageId")
    public int SalePageId;
    @SerializedName("SaleProductSKUId")
    public int SaleProductSKUId;
    @SerializedName("SalePageGroupSeq")
    public int SalePageGroupSeq;
    @SerializedName("Qty")
    public int Qty;
    @SerializedName("OptionalTypeDef")
    public String OptionalTypeDef;
    @SerializedName("OptionalTypeId")
    public int OptionalTypeId;
}
