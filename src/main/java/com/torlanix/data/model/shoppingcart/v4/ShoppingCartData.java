/*
 * Root data object of a cart response, filled by Gson from the Data element of ShoppingCartV4.
 * Cart items arrive grouped in salePageGroupList, each group holding SalePageList rows. Rows the
 * server sets apart, such as sold-out ones or those below the purchase-extra threshold, come in
 * separate flat SalePageList lists. The chosen shipping group, area, delivery period and pay type
 * sit in the Selected fields, next to the lists they are chosen from. Every list and boxed field
 * stays null when its key is missing.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;

/**
 * The cart: its sale pages grouped by shipping, promotions, coupons, shipping and pay choices and totals.
 */
public class ShoppingCartData {
    @SerializedName("CartId")
    public long cartId;
    @SerializedName("ShopName")
    public String shopName;
    /**
     * Integer, so it can be null, whereas totalSalePageCount is a primitive that reads 0 when
     * absent.
     */
    @SerializedName("SalePageCount")
    public Integer salePageCount;
    @SerializedName("TotalSalePageCount")
    public int totalSalePageCount;
    @SerializedName("TotalQty")
    public int totalQty;
    /**
     * Money amounts are BigDecimal, so they stay exact, and each is null when its key is absent.
     */
    @SerializedName("TotalPrice")
    public BigDecimal totalPrice;
    @SerializedName("TotalPayment")
    public BigDecimal totalPayment;
    @SerializedName("SubTotalPayment")
    public BigDecimal subTotalPayment;
    @SerializedName("TotalFee")
    public BigDecimal totalFee;
    @SerializedName("TotalWeight")
    public BigDecimal totalWeight;
    @SerializedName("ECouponDiscount")
    public BigDecimal eCouponDiscount;
    @SerializedName("NormalPromotionDiscount")
    public BigDecimal normalPromotionDiscount;
    @SerializedName("MemberTierPromotionDiscount")
    public BigDecimal memberTierPromotionDiscount;
    @SerializedName("UnReachPurchaseExtraAmount")
    public BigDecimal unReachPurchaseExtraAmount;
    /**
     * 0 when the key is missing, as for any long field Gson does not find.
     */
    @SerializedName("SelectedECouponSlaveId")
    public long selectedECouponSlaveId;
    @SerializedName("HasActiveEcouponCode")
    public boolean hasActiveEcouponCode;
    @SerializedName("EnableECouponSelect")
    public boolean enableECouponSelect;
    @SerializedName("CanOverseaShipping")
    public boolean canOverseaShipping;
    @SerializedName("HasOverseaSalePage")
    public boolean hasOverseaSalePage;
    @SerializedName("HasCrmShopContract")
    public boolean hasCrmShopContract;
    @SerializedName("CrmMemberTier")
    public CrmMemberTier crmMemberTier;
    @SerializedName("LoyaltyPoint")
    public LoyaltyPoint loyaltyPoint;
    @SerializedName("LocationInfoEntity")
    public LocationInfoEntity locationInfoEntity;
    @SerializedName("CheckoutType")
    public CheckoutType checkoutType;
    /**
     * Each group holds the sale pages of one temperature type, and its SalePageList rows are the
     * cart items.
     */
    @SerializedName("SalePageGroupList")
    public List<SalePageGroupList> salePageGroupList;
    @SerializedName("PromotionList")
    public List<PromotionList> promotionList;
    @SerializedName("ReachQtyPromotionList")
    public List<ReachQtyPromotionList> reachQtyPromotionList;
    /**
     * Shares its element type with giftECouponCouponDetailList, so only the JSON key tells the two
     * lists apart.
     */
    @SerializedName("ECouponCouponDetailList")
    public List<com.torlanix.data.model.ecoupon.ECouponCouponDetail> eCouponCouponDetailList;
    /**
     * The JSON key is GiftECouponList, not the field name, and Gson matches on the key.
     */
    @SerializedName("GiftECouponList")
    public List<com.torlanix.data.model.ecoupon.ECouponCouponDetail> giftECouponCouponDetailList;
    /**
     * Uses the same group type as salePageGroupList but is kept as a separate list.
     */
    @SerializedName("SalePageGiftECouponGroupList")
    public List<SalePageGroupList> salePageGiftECouponGroupList;
    /**
     * This list and the SalePageList lists below are flat, not grouped by temperature. Each holds
     * the rows the server put in that category.
     */
    @SerializedName("SoldoutSalePageList")
    public List<SalePageList> soldoutSalePageList;
    @SerializedName("UnMappingCheckoutSalePageList")
    public List<SalePageList> unMappingCheckoutSalePageList;
    @SerializedName("NoAvailableCheckoutPeriodSalePageList")
    public List<SalePageList> noAvailableCheckoutPeriodSalePageList;
    /** The delivery period chosen for each regular-order SKU of the cart. */
    @SerializedName("SelectedDeliveryPeriodList")
    public List<SelectedDeliveryPeriod> selectedDeliveryPeriodList;
    @SerializedName("InsufficientPointsSalePageList")
    public List<SalePageList> insufficientPointsSalePageList;
    @SerializedName("UnReachPurchaseExtraAmountThresholdSalePageList")
    public List<SalePageList> unReachPurchaseExtraAmountThresholdSalePageList;
    @SerializedName("ShippingAreaList")
    public List<ShippingArea> shippingAreaList;
    /**
     * Parsed as its own object, not as a reference to an entry of shippingAreaList.
     */
    @SerializedName("SelectedShippingArea")
    public ShippingArea selectedShippingArea;
    /**
     * A single period, held apart from the per-SKU selectedDeliveryPeriodList.
     */
    @SerializedName("SelectedDeliveryPeriod")
    public SelectedDeliveryPeriod selectedDeliveryPeriod;
    /**
     * Its deliveryTypeList holds DeliveryType entries whose isSelected flag marks the chosen one.
     */
    @SerializedName("SelectedCheckoutShippingTypeGroup")
    public DisplayShippingType selectedCheckoutShippingTypeGroup;
    @SerializedName("SelectedCheckoutPayTypeGroup")
    public CheckoutPayType selectedCheckoutPayTypeGroup;

    public String getShopName() {
        return shopName;
    }

    /**
     * Can return null, unlike getTotalQty.
     */
    public Integer getSalePageCount() {
        return salePageCount;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public BigDecimal getSubTotalPayment() {
        return subTotalPayment;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    /**
     * 0 means the key was missing.
     */
    public long getSelectedECouponSlaveId() {
        return selectedECouponSlaveId;
    }

    public List<SalePageGroupList> getSalePageGroupList() {
        return salePageGroupList;
    }

    public List<ReachQtyPromotionList> getReachQtyPromotionList() {
        return reachQtyPromotionList;
    }

    public List<com.torlanix.data.model.ecoupon.ECouponCouponDetail> getECouponCouponDetailList() {
        return eCouponCouponDetailList;
    }

    public List<SalePageGroupList> getSalePageGiftECouponGroupList() {
        return salePageGiftECouponGroupList;
    }

    public DisplayShippingType getSelectedCheckoutShippingTypeGroup() {
        return selectedCheckoutShippingTypeGroup;
    }

    /**
     * Has the same name as its field, which Java allows because methods and fields have separate
     * namespaces.
     */
    public boolean hasCrmShopContract() {
        return hasCrmShopContract;
    }
}
