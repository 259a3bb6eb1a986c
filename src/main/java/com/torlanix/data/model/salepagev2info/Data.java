package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Main info of a sale page: texts, prices, pictures, SKUs, gifts, promotions, coupons and shipping.
 */
public class Data {
    @SerializedName("Id")
    public int salePageId;
    @SerializedName("ShopId")
    public int shopId;
    @SerializedName("ShopName")
    public String shopName;
    @SerializedName("ShopCategoryId")
    public int shopCategoryId;
    @SerializedName("CategoryName")
    public String shopCategoryText;
    @SerializedName("Title")
    public String title;
    @SerializedName("ShortDescription")
    public String shortDescription;
    @SerializedName("SubDescript")
    public String subDescript;
    @SerializedName("SaleProductDescContent")
    public String saleProductDescContent;
    @SerializedName("SecondScreenYoutubeURL")
    public String secondScreenYoutubeURL;
    @SerializedName("SuggestPrice")
    public BigDecimal suggestPrice;
    @SerializedName("Price")
    public BigDecimal price;
    @SerializedName("HasSKU")
    public boolean hasSKU;
    @SerializedName("IsShowStockQty")
    public boolean isShowStockQty;
    @SerializedName("IsShareToBuy")
    public boolean isShareToBuy;
    @SerializedName("IsAPPOnlyPromotion")
    public boolean isAPPOnlyPromotion;
    @SerializedName("IsPurchaseExtra")
    public boolean isPurchaseExtra;
    @SerializedName("CanOverseaShipping")
    public boolean canOverseaShipping;
    @SerializedName("StatusDef")
    public String statusDef;
    @SerializedName("SalePageKindDef")
    public String salePageKindDef;
    @SerializedName("FreeShippingTag")
    public String freeShippingTag;
    @SerializedName("ImageList")
    public List<com.torlanix.data.model.salepage.SalePageImage> imageList;
    @SerializedName("MainImageList")
    public List<com.torlanix.data.model.salepage.SalePageImage> mainImageList;
    @SerializedName("SKUPropertySetList")
    public List<com.torlanix.data.model.salepage.SKUPropertySet> skuPropertySetList;
    @SerializedName("PointsPayPairsList")
    public List<PointsPayPairs> pointsPayPairsList;
    @SerializedName("MajorList")
    public List<SalePageMajor> majorList;
    @SerializedName("SalePageGiftList")
    public List<com.torlanix.data.model.salepage.SalePageGift> giftList;
    @SerializedName("PromotionList")
    public List<Promotion> promotionList;
    @SerializedName("ECouponList")
    public List<com.torlanix.data.model.ecoupon.ECouponShopECoupon> eCouponList;

    public boolean getHasSKU() {
        return hasSKU;
    }

    public boolean isShowStockQty() {
        return isShowStockQty;
    }

    /** The SKU ids of the sale page, in the order of its SKU list. */
    public List<Integer> getSaleProductSKUIdList() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (skuPropertySetList != null) {
            for (com.torlanix.data.model.salepage.SKUPropertySet sku : skuPropertySetList) {
                ids.add(sku.SaleProductSKUId);
            }
        }
        return ids;
    }
}
