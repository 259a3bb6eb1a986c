package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A reach-quantity promotion of the cart and the sale pages in it.
 */
public class ReachQtyPromotionList {
    @SerializedName("PromotionId")
    public int promotionId;
    @SerializedName("Title")
    public String title;
    @SerializedName("SalePageList")
    public List<SalePageList> salePageList;

    public Integer getPromotionId() {
        return promotionId;
    }
}
