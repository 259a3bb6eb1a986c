package app.shoppingcart.wrapper

import java.math.BigDecimal

/**
 * One cart row that shows a sale page (one SKU): the sale page's values as the cart screen, the
 * delivery-period picker and the cart store read them. The row classes in app.cart.salepage wrap
 * a SalePageList; the item type tells the rows apart (4 sold out, 7/28 unmapped shipping, 17 below
 * the purchase-extra threshold).
 */
interface ShoppingCartWrapper : CartSalePage {
    val position: Int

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
    val isSalePageKindSpecial: Boolean

    /** Rows of the insufficient-points list are edited in that list, not in the groups. */
    val isSplitShipment: Boolean
    val isRestricted: Boolean
    val isPriceLocked: Boolean
    val defaultSource: Int

    val isPointsPayPair: Boolean
    val pointsPayId: Int
    val pairsPoints: Int
    val pointsPayPrice: BigDecimal?

    /** The cart entry the row stands for: its SKU (the key of SelectedDeliveryPeriodList). */
    val cartId: Int get() = saleProductSKUId

    /** The rows show the cart's quantity; a change goes to the cart, which answers the new rows. */
    fun setQty(qty: Int) {}
}
