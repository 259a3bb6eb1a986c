/*
 * Wraps one SalePageList as a cart row of type SALE_PAGE. Almost every property reads the wrapped
 * object on each access, so its values follow later changes, and setQty writes the quantity back
 * into it. The selected delivery period is the one value this row keeps itself: it is set at
 * construction and replaced by setSelectedDeliveryPeriod. Split shipment and price lock are fixed
 * to false, and the area id to 0.
 */
package app.shoppingcart.checkout

import app.config.AppSettings
import app.shoppingcart.wrapper.ShoppingCartWrapper
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import java.math.BigDecimal

/**
 * A sale page the member can check out, in its sale page group: quantity changes within the
 * limit, its promotions and gifts, and for a regular order the delivery period chosen for it
 * (kept here and in the cart store's SelectedDeliveryPeriodList).
 */
class SaleProductShippingItem(
    @JvmField val salePageCartItem: SalePageList,
    private val selectedECouponSlaveId: Long,
    val hasECoupon: Boolean,
    private var selectedDeliveryPeriod: SelectedDeliveryPeriod?
) : ShoppingCartWrapper {

    override fun getItemType(): Int = CartRowType.SALE_PAGE
    /**
     * ShoppingCartDataWrapper passes the cart's selectedECouponSlaveId as this Long, and position
     * is that id narrowed with toInt, so ids past the Int range wrap.
     */
    override val position: Int get() = selectedECouponSlaveId.toInt()

    override fun getSalePageId(): Int = salePageCartItem.salePageId
    override val saleProductSKUId: Int get() = salePageCartItem.saleProductSKUId
    override val title: String? get() = salePageCartItem.title
    override val skuPropertyDisplay: String? get() = salePageCartItem.skuPropertyDisplay
    override val picUrl: String? get() = salePageCartItem.picUrl
    override val code: String? get() = salePageCartItem.code
    override val qty: Int get() = salePageCartItem.qty
    override val qtyLimit: Int get() = salePageCartItem.qtyLimit
    override val totalPayment: BigDecimal? get() = salePageCartItem.totalPayment
    override val totalDiscount: BigDecimal? get() = salePageCartItem.totalDiscount
    override val saleProductShippingTypeDef: String? get() = salePageCartItem.saleProductShippingTypeDef
    override val salePageKindDef: String? get() = salePageCartItem.salePageKindDef
    override val salePageGroupSeq: Int get() = salePageCartItem.salePageGroupSeq
    override val isPurchaseExtra: Boolean get() = salePageCartItem.isPurchaseExtra
    override val purchaseExtraAmountThreshold: BigDecimal? get() = salePageCartItem.purchaseExtraAmountThreshold
    override val isPromotionMutuallyExclusive: Boolean get() = salePageCartItem.isPromotionMutuallyExclusive
    override val isAppOnlyPromotion: Boolean get() = salePageCartItem.appOnlyPromotion
    override val isRetailStoreSalePage: Boolean get() = salePageCartItem.isRetailStoreSalePage
    override val isExcludeECouponDiscount: Boolean get() = salePageCartItem.isExcludeECouponDiscount
    override val isExcludeECouponByPromotion: Boolean get() = salePageCartItem.isExcludeECouponByPromotion
    override val isApplicableSelectedECoupon: Boolean get() = salePageCartItem.isApplicableSelectedECoupon
    override val isEnableBookingPickupDate: Boolean get() = salePageCartItem.isEnableBookingPickupDate
    override val isPointsPayPair: Boolean get() = salePageCartItem.isPointsPayPair
    /**
     * Without a points-pay pair, pointsPayId, pairsPoints and pointsPayPrice give 0, 0 and
     * BigDecimal.ZERO instead of null.
     */
    override val pointsPayId: Int get() = salePageCartItem.pointsPayPair?.pointsPayId ?: 0
    override val pairsPoints: Int get() = salePageCartItem.pointsPayPair?.pairsPoints ?: 0
    override val pointsPayPrice: BigDecimal? get() = salePageCartItem.pointsPayPair?.pairsPrice ?: BigDecimal.ZERO
    /**
     * True only when SalePageKindDef.from finds a constant at ordinal 1; an unknown kind gives
     * null, and null == 1 is false.
     */
    override val isSalePageKindSpecial: Boolean get() =
            SalePageKindDef.from(salePageCartItem.salePageKindDef)?.ordinal == 1

    override val isSplitShipment: Boolean get() = false
    /** A regular order restricted to the delivery periods the cart lists for it: the member picks one. */
    override val isRestricted: Boolean get() = !salePageCartItem.deliveryPeriodList.isNullOrEmpty()
    override val isPriceLocked: Boolean get() = false
    /**
     * Read from AppSettings on every access, not fixed when the row is built.
     */
    override val defaultSource: Int get() = AppSettings.instance.memberSource

    /**
     * Writes into the wrapped SalePageList, so qty and anything else reading salePageCartItem.qty
     * see the new count at once.
     */
    override fun setQty(qty: Int) {
        salePageCartItem.qty = qty
    }

    override fun getPromotionList(): List<SalePagePromotionList>? = salePageCartItem.promotionList
    override fun getGiftList(): List<SalePageGiftList>? = salePageCartItem.giftList
    override fun getDeliveryPeriodList(): List<DeliveryPeriodList>? = salePageCartItem.deliveryPeriodList

    /**
     * Starts as whatever ShoppingCartDataWrapper found for this SKU through
     * findSelectedDeliveryPeriod, which may be null.
     */
    override fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod? = selectedDeliveryPeriod

    override fun setSelectedDeliveryPeriod(selected: SelectedDeliveryPeriod) {
        selectedDeliveryPeriod = selected
    }

    /**
     * Does nothing; this row keeps no selection index.
     */
    override fun setSelectedIndex(selectedSequence: Int) {}

    /**
     * CartSalePage's default getSpanSize returns the area id, so that default gives 0 for this
     * row.
     */
    override fun getAreaId(): Int = 0
}

/**
 * Another name for the same class; ShoppingCartDataWrapper builds sale page rows under this name.
 */
typealias SalePageDeliveryItem = SaleProductShippingItem
