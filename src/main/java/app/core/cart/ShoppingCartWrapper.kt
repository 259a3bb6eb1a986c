/*
 * Declares what a sale page's cart row exposes to the cart list: sale page and SKU ids, display
 * text and picture, payment totals, an editable quantity with its limit, delivery periods, coupon
 * and promotion flags, and points-pay pairing data. It extends ShoppingCartItem and ties that
 * interface's two type methods together, so that getViewType is the one every implementer has to
 * supply.
 */
package app.core.cart

import app.core.list.ShoppingCartItem
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import java.math.BigDecimal

/**
 * A cart row of a sale page in the points-pay lists (SalePageWrapper2, 25: not enough points;
 * SimpleSalePageWrapper, 27: no delivery period): its view type picks the row's holder, its group
 * index the group it was listed in.
 */
interface ShoppingCartWrapper : ShoppingCartItem {
    val position: Int
    val groupIndex: Int

    fun isSelectable(): Boolean
    fun isEditable(): Boolean
    /**
     * Redeclared without a body, so it no longer falls back to getItemType. Since getItemType
     * below calls this method, the two defaults can't call each other in an endless loop.
     */
    override fun getViewType(): Int
    fun getSalePageId(): Int
    fun getSaleProductSKUId(): Int
    fun getSaleProductShippingTypeDef(): String?
    fun getCode(): String?
    fun getTitle(): String?
    fun getSKUPropertyDisplay(): String?
    fun getPicUrl(): String?
    fun getTotalPayment(): BigDecimal?
    fun getTotalDiscount(): BigDecimal?
    fun setQty(qty: Int)
    /**
     * Reads back what setQty stores; getQtyLimit is a separate value that this interface doesn't
     * check against it.
     */
    fun getQty(): Int
    fun getQtyLimit(): Int
    fun getDeliveryPeriodList(): List<DeliveryPeriodList>?
    fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod?
    fun setSelectedDeliveryPeriod(selectedDeliveryPeriod: SelectedDeliveryPeriod)
    fun isApplicableSelectedECoupon(): Boolean
    fun isExcludeECouponByPromotion(): Boolean
    fun getPurchaseExtraAmountThreshold(): BigDecimal?
    fun isPromotionMutuallyExclusive(): Boolean
    fun getPromotionList(): List<SalePagePromotionList>?
    fun isPurchaseExtra(): Boolean

    val salePageKindDef: String?
    val isSpecialKind: Boolean
    val isExcludeECouponDiscount: Boolean
    val isGiftAvailable: Boolean
    val isEnableBookingPickupDate: Boolean
    val isPointsPayPair: Boolean
    val pairsPoints: Int
    val pointsPayId: Int
    val pointsPairsPrice: BigDecimal?
    val isRetailStoreSalePage: Boolean
    val defaultQuantity: Int
    val giftList: List<SalePageGiftList>?
    val salePageGroupSeq: Int
    val isAppOnlyPromotion: Boolean

    /**
     * The list's item type is always the row's own view type.
     */
    override fun getItemType(): Int = getViewType()
    /**
     * Every row of this kind reports a span size of 0, so by ShoppingCartItem's reading the list
     * leaves no gap above it.
     */
    override fun getSpanSize(): Int = 0
}
