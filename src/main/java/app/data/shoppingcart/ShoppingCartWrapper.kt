package app.data.shoppingcart

import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import java.math.BigDecimal

/**
 * One cart row that shows a sale page (one SKU): the sale page's values as the cart screen, the
 * delivery-period picker and the cart store read them. The row classes in app.cart.salepage wrap
 * a SalePageList; itemType tells the rows apart (4 sold out, 7/28 unmapped shipping, 17 below the
 * purchase-extra threshold, 25 not enough points, 27 no delivery period).
 */
interface ShoppingCartWrapper {
    val itemType: Int
    val position: Int

    fun getSalePageId(): Int
    val saleProductSKUId: Int
    val title: String?
    val skuPropertyDisplay: String?
    val picUrl: String?
    val code: String?
    val qty: Int
    val qtyLimit: Int
    val totalPayment: BigDecimal?
    val totalDiscount: BigDecimal?
    val saleProductShippingTypeDef: String?
    val salePageKindDef: String?
    val salePageGroupSeq: Int

    val isPurchaseExtra: Boolean
    val purchaseExtraAmountThreshold: BigDecimal?
    val isPromotionMutuallyExclusive: Boolean
    val isAppOnlyPromotion: Boolean
    val isRetailStoreSalePage: Boolean
    val isExcludeECouponDiscount: Boolean
    val isExcludeECouponByPromotion: Boolean
    val isApplicableSelectedECoupon: Boolean
    val isEnableBookingPickupDate: Boolean

    val isPointsPayPair: Boolean
    val pointsPayId: Int
    val pairsPoints: Int

    fun getPromotionList(): List<SalePagePromotionList>?
    fun getGiftList(): List<SalePageGiftList>?
    fun getDeliveryPeriodList(): List<DeliveryPeriodList>?
    fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod?
    fun setSelectedDeliveryPeriod(selected: SelectedDeliveryPeriod)

    /** The cart entry the row stands for: its SKU (the key of SelectedDeliveryPeriodList). */
    val cartId: Int get() = saleProductSKUId

    /** Rows of the insufficient-points list are edited in that list, not in the groups. */
    val isSplitShipment: Boolean get() = false
    val isRestricted: Boolean get() = false
    val isPriceLocked: Boolean get() = false
    val groupIndex: Int get() = 0
    val defaultSource: Int get() = 0
    val defaultQuantity: Int get() = 1
    val isSalePageKindSpecial: Boolean get() = false
    val isSpecialKind: Boolean get() = isSalePageKindSpecial
    val isGiftAvailable: Boolean get() = !getGiftList().isNullOrEmpty()
    val pointsPayPrice: BigDecimal? get() = BigDecimal.ZERO
    val pointsPairsPrice: BigDecimal? get() = pointsPayPrice

    fun getAreaId(): Int = 0
    fun isSelectable(): Boolean = false
    fun isEditable(): Boolean = false
    fun setQty(qty: Int) {}
    fun setSelectedIndex(selectedSequence: Int) {}
}
