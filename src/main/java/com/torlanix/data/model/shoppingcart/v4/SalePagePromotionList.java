/*
 * One promotion that a sale page takes part in, read by Gson. A missing IsConditionMatched reads
 * as false.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion a cart sale page takes part in.
 */
public class SalePagePromotionList {
    @SerializedName("PromotionId")
    public int promotionId;
    @SerializedName("Title")
    public String title;
    @SerializedName("TypeDef")
    public String typeDef;
    @SerializedName("IsConditionMatched")
    public boolean isConditionMatched;

    public boolean getIsConditionMatched() {
        return isConditionMatched;
    }
}
