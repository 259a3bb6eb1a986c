/*
 * Holds a list of sale pages, either as Gson reads it from JSON or as built from a BFF hot-list
 * response. Each hot entry is copied into the shopping-cart SalePageList type, so both sources
 * give callers the same kind of list.
 */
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

    public SalePageHotList() {
    }

    /** The hot list of the BFF extra query. */
    public SalePageHotList(app.salepage2.SalePageHotListResponse response) {
        // The list is created before the null check, so this constructor always leaves data
        // non-null, and empty when the response has no hot list.
        data = new java.util.ArrayList<>();
        if (response.getHotList() != null) {
            for (app.salepage2.SalePageHotInfo info : response.getHotList()) {
                com.torlanix.data.model.shoppingcart.v4.SalePageList salePage = new com.torlanix.data.model.shoppingcart.v4.SalePageList();
                // A missing id becomes 0 instead of throwing on unboxing.
                salePage.salePageId = info.getSalePageId() == null ? 0 : info.getSalePageId();
                salePage.title = info.getTitle();
                salePage.picUrl = info.getPicUrl();
                salePage.price = info.getPrice();
                data.add(salePage);
            }
        }
    }
}
