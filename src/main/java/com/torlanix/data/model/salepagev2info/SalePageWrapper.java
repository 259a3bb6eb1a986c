/*
 * Combines up to three answers for one sale page into one read-only view: the main info, the
 * additional info and the real-time data, plus a stock count the caller gives. Each getter reads
 * the main info's Data through data(), which yields a fresh empty Data when the answer or its data
 * is missing, so getters return defaults instead of throwing. Price, suggest price and state
 * prefer the real-time values, and the description prefers the additional info. Most list getters
 * return an empty list when a list is missing, but main images, majors and coupons may return
 * null.
 */
package com.torlanix.data.model.salepagev2info;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageRealTimeData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One sale page as the product page and the add-to-cart flow read it: the main info, with price,
 * state and stock taken from the real-time data when there is one.
 */
public class SalePageWrapper {
    /** Stands for a sale page that could not be loaded. */
    public static final SalePageWrapper EMPTY = new SalePageWrapper(new SalePageV2Info());

    public final SalePageV2Info salePageInfo;
    public final SalePageAdditionalInfo additionalInfo;
    public final SalePageRealTimeData realTimeData;
    /**
     * The stock the caller passes in; the two shorter constructors set it to 0.
     */
    public final int stockQty;

    public SalePageWrapper(SalePageV2Info salePageInfo) {
        this(salePageInfo, null, null, 0);
    }

    public SalePageWrapper(SalePageV2Info salePageInfo, SalePageAdditionalInfo additionalInfo,
                           SalePageRealTimeData realTimeData) {
        this(salePageInfo, additionalInfo, realTimeData, 0);
    }

    public SalePageWrapper(SalePageV2Info salePageInfo, SalePageAdditionalInfo additionalInfo,
                           SalePageRealTimeData realTimeData, int stockQty) {
        this.salePageInfo = salePageInfo;
        this.additionalInfo = additionalInfo;
        this.realTimeData = realTimeData;
        this.stockQty = stockQty;
    }

    /**
     * A new Data is built on each call when the data is missing, so values written to its result
     * are lost. The EMPTY instance therefore reads as page 0, shop 0 and a null title.
     */
    private Data data() {
        Data data = salePageInfo == null ? null : salePageInfo.data;
        return data == null ? new Data() : data;
    }

    /**
     * Returns the list itself when present, so changes made to it reach the Data; a missing list
     * gives a new empty one on each call.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Null when there is no main-info answer.
     */
    public String getSalePageV2InfoReturnCode() {
        return salePageInfo == null ? null : salePageInfo.returnCode;
    }

    public int getSalePageId() {
        return data().salePageId;
    }

    public int getShopId() {
        return data().shopId;
    }

    public String getTitle() {
        return data().title;
    }

    /** The real-time price when there is one, else the price of the main info. */
    public BigDecimal getPrice() {
        // For example, a real-time price of 120 and a main price of 150 give 120; with no
        // real-time price and a null main price, the result is 0.
        if (realTimeData != null && realTimeData.price != null) {
            return realTimeData.price;
        }
        return data().price == null ? BigDecimal.ZERO : data().price;
    }

    /**
     * Unlike getPrice there is no zero fallback, so the result is null when neither source has a
     * suggest price.
     */
    public BigDecimal getSuggestPrice() {
        if (realTimeData != null && realTimeData.suggestPrice != null) {
            return realTimeData.suggestPrice;
        }
        return data().suggestPrice;
    }

    /** The real-time state when there is one, else the state of the main info. */
    public String getStatusDef() {
        if (realTimeData != null && realTimeData.statusDef != null) {
            return realTimeData.statusDef;
        }
        return data().statusDef;
    }

    public boolean hasSKU() {
        return data().hasSKU;
    }

    public boolean isShareToBuy() {
        return data().isShareToBuy;
    }

    public boolean isShowStockQty() {
        return data().isShowStockQty;
    }

    /** A sale page is paid with points when it has points-pay pairs. */
    public boolean isPointsPayProduct() {
        return !orEmpty(data().pointsPayPairsList).isEmpty();
    }

    public boolean isAPPOnlyPromotion() {
        return data().isAPPOnlyPromotion;
    }

    /**
     * A null kind reads as Normal and an unknown name as null, so both give false.
     */
    public boolean isHiddenSalePage() {
        return SalePageKindDef.Hidden == SalePageKindDef.from(data().salePageKindDef);
    }

    public boolean getIsPurchaseExtra() {
        return data().isPurchaseExtra;
    }

    public boolean getCanOverseaShipping() {
        return data().canOverseaShipping;
    }

    public String getFreeShippingTag() {
        return data().freeShippingTag;
    }

    public String getShortDescription() {
        // Missing descriptions come back as empty strings, never null.
        return data().shortDescription == null ? "" : data().shortDescription;
    }

    public String getSubDescript() {
        return data().subDescript == null ? "" : data().subDescript;
    }

    /** The descriptive HTML, from the additional info when there is one. */
    public String getSaleProductDescContent() {
        // Each level is checked, so a missing additional answer, a missing data block or a missing
        // text all fall back to the main info's description.
        if (additionalInfo != null && additionalInfo.data != null && additionalInfo.data.saleProductDescContent != null) {
            return additionalInfo.data.saleProductDescContent;
        }
        return data().saleProductDescContent;
    }

    public String getSecondScreenYoutubeURL() {
        return data().secondScreenYoutubeURL;
    }

    public int getShopCategoryId() {
        return data().shopCategoryId;
    }

    public String getShopCategoryText() {
        return data().shopCategoryText;
    }

    public List<SalePageImage> getImageList() {
        return orEmpty(data().imageList);
    }

    public List<SalePageImage> getMainImageList() {
        // Returns the field as it is and may be null, unlike getImageList.
        return data().mainImageList;
    }

    public List<SKUPropertySet> getSkuPropertySetList() {
        return orEmpty(data().skuPropertySetList);
    }

    /**
     * Gives the same result as getSkuPropertySetList under a second spelling.
     */
    public List<SKUPropertySet> getSKUPropertySetList() {
        return getSkuPropertySetList();
    }

    public List<PointsPayPairs> getPointsPayPairs() {
        return orEmpty(data().pointsPayPairsList);
    }

    public List<SalePageMajor> getMajorList() {
        return data().majorList;
    }

    public List<SalePageGift> getGifts() {
        return orEmpty(data().giftList);
    }

    public List<Promotion> getPromotions() {
        return orEmpty(data().promotionList);
    }

    public List<ECouponShopECoupon> getECoupons() {
        // May be null, since the list is not passed through orEmpty.
        return data().eCouponList;
    }
}
