/*
 * One gift item attached to a cart sale page, filled by Gson. Absent keys leave the ids and qty at
 * 0 and the texts null.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * A gift a cart sale page comes with.
 */
public class SalePageGiftList {
    @SerializedName("SalePageId")
    public int salePageId;
    @SerializedName("SaleProductSKUId")
    public int saleProductSKUId;
    @SerializedName("Title")
    public String title;
    @SerializedName("PicUrl")
    public String picUrl;
    @SerializedName("Qty")
    public int qty;
}
