/*
 * Basket line for the promotion engine: price, quantity, sale page and SKU ids, display texts, a
 * quantity cap and promotion tags. Gson writes and reads the private fields by their
 * SerializedName keys. Other code uses the getters, and only the quantity, the cap and the tags
 * have setters.
 */
package com.torlanix.data.model.promotion.v3;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * One SKU in a promotion-engine basket, as sent to and returned by the calculate calls. The
 * quantity and the most that may be bought change while the basket is edited.
 */
public class PromotionEngineCalculateSalePage {
    /**
     * BigDecimal keeps prices exact, so 19.90 stays 19.90 rather than becoming a binary double
     * approximation.
     */
    @SerializedName("Price")
    private BigDecimal price;
    @SerializedName("Qty")
    private int qty;
    @SerializedName("SalePageId")
    private long salePageId;
    @SerializedName("SaleProductSKUId")
    private long saleProductSKUId;
    @SerializedName("SalePageImageUrl")
    private String salePageImageUrl;
    @SerializedName("SkuDisplayTitle")
    private String skuDisplayTitle;
    @SerializedName("SaleProductTitle")
    private String saleProductTitle;
    @SerializedName("MaxQty")
    private int maxQty;
    @SerializedName("SalePagePromotionTags")
    private List<String> salePagePromotionTags;

    /**
     * Ids arrive as int and widen to the long fields, so an id above Integer.MAX_VALUE cannot be
     * passed here, though Gson can read one.
     */
    public PromotionEngineCalculateSalePage(BigDecimal price, int qty, int salePageId, int saleProductSKUId,
                                            String salePageImageUrl, String skuDisplayTitle, String saleProductTitle,
                                            int maxQty, List<String> salePagePromotionTags) {
        this.price = price;
        this.qty = qty;
        this.salePageId = salePageId;
        this.saleProductSKUId = saleProductSKUId;
        this.salePageImageUrl = salePageImageUrl;
        this.skuDisplayTitle = skuDisplayTitle;
        this.saleProductTitle = saleProductTitle;
        this.maxQty = maxQty;
        this.salePagePromotionTags = salePagePromotionTags;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    /**
     * No check here ties qty to maxQty; callers keep it within the cap.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    public long getSalePageId() {
        return salePageId;
    }

    public long getSaleProductSKUId() {
        return saleProductSKUId;
    }

    public String getSalePageImageUrl() {
        return salePageImageUrl;
    }

    public String getSkuDisplayTitle() {
        return skuDisplayTitle;
    }

    public String getSaleProductTitle() {
        return saleProductTitle;
    }

    public int getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    public List<String> getSalePagePromotionTags() {
        return salePagePromotionTags;
    }

    /**
     * Stores the given list itself, so later changes to that list show through here.
     */
    public void setSalePagePromotionTags(List<String> salePagePromotionTags) {
        this.salePagePromotionTags = salePagePromotionTags;
    }
}
