/*
 * Holds a sale page's main info, either as Gson reads it from the legacy JSON or as the second
 * constructor copies it from a BFF main-info response. The copy turns boxed values into
 * primitives, with null becoming 0 or false. It also rebuilds each nested list (images, SKUs,
 * points pairs, majors, gifts, promotions) in the legacy types, and leaves a list null when the
 * response has none. SalePageWrapper reads these fields and adds its own fallbacks for missing
 * values.
 */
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

    /**
     * Used by Gson, and by SalePageWrapper when a page has no data; every field keeps its Java
     * default (0, false or null).
     */
    public Data() {
    }

    /** The main info of the BFF sale-page queries, read into the fields the legacy answer fills. */
    public Data(app.salepage2.SalePageMainInfoResponse info) {
        // A null response leaves the object exactly as the no-arg constructor would.
        if (info == null) {
            return;
        }
        // intOf turns a missing number into 0, so a null shop id reads as shop 0 instead of
        // throwing on unboxing. Fields with no counterpart in the response (description content,
        // YouTube URL, coupon list, major titles) stay null.
        salePageId = intOf(info.getId());
        shopId = intOf(info.getShopId());
        shopName = info.getShopName();
        shopCategoryId = intOf(info.getShopCategoryId());
        shopCategoryText = info.getCategoryName();
        title = info.getTitle();
        shortDescription = info.getShortDescription();
        subDescript = info.getSubDescript();
        // Prices are copied as given and may be null; SalePageWrapper falls back to zero only for
        // price, not for suggestPrice.
        suggestPrice = info.getSuggestPrice();
        price = info.getPrice();
        // Boolean.TRUE.equals makes both null and false read as false, so a missing flag cannot
        // throw an unboxing NullPointerException.
        hasSKU = Boolean.TRUE.equals(info.getHasSKU());
        isShowStockQty = Boolean.TRUE.equals(info.isShowStockQty());
        isShareToBuy = Boolean.TRUE.equals(info.isShareToBuy());
        isAPPOnlyPromotion = Boolean.TRUE.equals(info.isAPPOnlyPromotion());
        isPurchaseExtra = Boolean.TRUE.equals(info.isPurchaseExtra());
        canOverseaShipping = Boolean.TRUE.equals(info.getCanOverseaShipping());
        statusDef = info.getStatusDef();
        salePageKindDef = info.getSalePageKindDef();
        // The tag is copied only when the tag object exists and reports that it has a tag;
        // otherwise freeShippingTag stays null.
        if (info.getFreeShippingTypeTag() != null && Boolean.TRUE.equals(info.getFreeShippingTypeTag().getHasTag())) {
            freeShippingTag = info.getFreeShippingTypeTag().getBestTag();
        }
        if (info.getImageList() != null) {
            // Each list from here on is built only when the response has one. A null source list
            // leaves the legacy field null, which some SalePageWrapper getters turn into an empty
            // list.
            imageList = new ArrayList<>();
            for (app.salepage2.SalePageImage2 image : info.getImageList()) {
                com.torlanix.data.model.salepage.SalePageImage legacy = new com.torlanix.data.model.salepage.SalePageImage();
                legacy.PicUrl = image.getPicUrl();
                imageList.add(legacy);
            }
            // mainImageList gets the same list object as imageList, not a copy, so a change made
            // through one field shows in the other.
            mainImageList = imageList;
        }
        if (info.getSkuPropertySetList() != null) {
            skuPropertySetList = new ArrayList<>();
            for (app.salepage2.SkuPropertySet sku : info.getSkuPropertySetList()) {
                com.torlanix.data.model.salepage.SKUPropertySet legacy = new com.torlanix.data.model.salepage.SKUPropertySet();
                // The once-per-order quantity becomes MaxQty; StockQty is not filled here and
                // stays 0.
                legacy.SaleProductSKUId = intOf(sku.getSaleProductSKUId());
                legacy.Price = sku.getPrice();
                legacy.SuggestPrice = sku.getSuggestPrice();
                legacy.MaxQty = intOf(sku.getOnceQty());
                legacy.PropertyNameSet = sku.getPropertyNameSet();
                skuPropertySetList.add(legacy);
            }
        }
        if (info.getPointsPayPairsList() != null) {
            pointsPayPairsList = new ArrayList<>();
            for (app.salepage2.PointsPayPair pair : info.getPointsPayPairsList()) {
                // A missing pair price becomes BigDecimal.ZERO, and missing points or id become 0,
                // so a pair is built even from a partial entry.
                pointsPayPairsList.add(new PointsPayPairs(intOf(pair.getPairsPoints()),
                        pair.getPairsPrice() == null ? BigDecimal.ZERO : pair.getPairsPrice(), intOf(pair.getPointsPayId())));
            }
        }
        if (info.getMajorList() != null) {
            majorList = new ArrayList<>();
            for (app.salepage2.SalePageMajor2 major : info.getMajorList()) {
                SalePageMajor legacy = new SalePageMajor();
                // Only an all-digit text is parsed: "7" gives 7, while null, "" or "7a" give 0.
                legacy.ShippingTypeDef = major.getShippingTypeDef() != null && major.getShippingTypeDef().matches("\\d+")
                        ? Integer.parseInt(major.getShippingTypeDef()) : 0;
                if (major.getSkuList() != null) {
                    legacy.SKUList = new ArrayList<>();
                    for (app.salepage2.SkuData level : major.getSkuList()) {
                        SalePageMajor.SKU sku = new SalePageMajor.SKU();
                        sku.Title = level.getTitle();
                        // PropertyList is always created, so a level whose options are missing
                        // still has an empty list rather than null.
                        sku.PropertyList = new ArrayList<>();
                        if (level.getPropertyList() != null) {
                            for (app.salepage2.SKUProperty option : level.getPropertyList()) {
                                SalePageMajor.Property property = new SalePageMajor.Property();
                                property.Name = option.getName();
                                property.PropertyNameSet = option.getPropertyNameSet();
                                sku.PropertyList.add(property);
                            }
                        }
                        legacy.SKUList.add(sku);
                    }
                }
                majorList.add(legacy);
            }
        }
        if (info.getSalePageGiftList() != null) {
            giftList = new ArrayList<>();
            for (app.salepage2.SalePageGift2 gift : info.getSalePageGiftList()) {
                com.torlanix.data.model.salepage.SalePageGift legacy = new com.torlanix.data.model.salepage.SalePageGift();
                legacy.SalePageId = intOf(gift.getSalePageId());
                legacy.Title = gift.getTitle();
                legacy.PicUrl = gift.getPicUrl();
                giftList.add(legacy);
            }
        }
        // Type, discount type and dates pass through their own converters. The member-tier list is
        // not filled, so Promotion's getter returns an empty list for it.
        if (info.getPromotion() != null) {
            promotionList = new ArrayList<>();
            for (app.salepage2.Promotion2 promotion : info.getPromotion()) {
                Promotion legacy = new Promotion();
                legacy.id = intOf(promotion.getPromotionId());
                legacy.title = promotion.getName();
                legacy.typeDef = app.startup.promotion.PromotionType.from(promotion.getTypeDef());
                legacy.discountTypeDef = app.startup.promotion.DiscountType.from(promotion.getDiscountTypeDef());
                legacy.isPromotionEngine = Boolean.TRUE.equals(promotion.isPromotionEngine());
                legacy.startDateTime = app.salepage.bff.raw.DecimalValue.toTorlanixDate(promotion.getStartDateTime());
                legacy.endDateTime = app.salepage.bff.raw.DecimalValue.toTorlanixDate(promotion.getEndDateTime());
                promotionList.add(legacy);
            }
        }
    }

    /**
     * Maps null to 0 and any other value to itself.
     */
    private static int intOf(Integer value) {
        return value == null ? 0 : value;
    }

    public boolean getHasSKU() {
        return hasSKU;
    }

    public boolean isShowStockQty() {
        return isShowStockQty;
    }

    /** The SKU ids of the sale page, in the order of its SKU list. */
    public List<Integer> getSaleProductSKUIdList() {
        // A new list is built on each call, so changing it does not touch skuPropertySetList; with
        // no SKU list it comes back empty.
        ArrayList<Integer> ids = new ArrayList<>();
        if (skuPropertySetList != null) {
            for (com.torlanix.data.model.salepage.SKUPropertySet sku : skuPropertySetList) {
                ids.add(sku.SaleProductSKUId);
            }
        }
        return ids;
    }
}
