package app.cart.salepage

import app.config.AppSettings
import app.data.shoppingcart.ShoppingCartWrapper
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import java.math.BigDecimal

/**
 * Editable but not selectable. setQty writes straight into the wrapped SalePageList, so anyone
 * holding that list sees the new quantity.
 */
class SalePageWrapper2(
        private val salePageList: SalePageList,
        override val position: Int,
        override val groupIndex: Int
) : ShoppingCartWrapper {

    override fun isSelectable(): Boolean = false
    override fun isEditable(): Boolean = true
    override val saleProductShippingTypeDef: String get() = salePageList.saleProductShippingTypeDef
    /**
     * A null code becomes an empty string. The other text getters pass their value through
     * unchanged.
     */
    override val code: String get() = salePageList.code.orEmpty()
    override val title: String get() = salePageList.title
    override val skuPropertyDisplay: String get() = salePageList.skuPropertyDisplay
    override val picUrl: String get() = salePageList.picUrl
    override val totalPayment: BigDecimal get() = salePageList.totalPayment
    override val totalDiscount: BigDecimal get() = salePageList.totalDiscount
    override fun setQty(qty: Int) {
        salePageList.qty = qty
    }

    override val qty: Int get() = salePageList.qty
    override val qtyLimit: Int get() = salePageList.qtyLimit
    override val saleProductSKUId: Int get() = salePageList.saleProductSKUId
    override fun getSalePageId(): Int = salePageList.salePageId
    override fun getDeliveryPeriodList(): List<DeliveryPeriodList> = salePageList.deliveryPeriodList
    /**
     * No delivery period is kept for this row: the getter always returns null and the setter
     * discards its argument.
     */
    override fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod? = null
    override fun setSelectedDeliveryPeriod(selected: SelectedDeliveryPeriod) = Unit
    override val isApplicableSelectedECoupon: Boolean get() = salePageList.isApplicableSelectedECoupon

    override val isExcludeECouponByPromotion: Boolean get() = salePageList.isExcludeECouponByPromotion

    override val purchaseExtraAmountThreshold: BigDecimal get() = salePageList.purchaseExtraAmountThreshold

    override val salePageKindDef: String
        get() = salePageList.salePageKindDef

    // Only the kind declared second in SalePageKindDef counts as special
    override val isSpecialKind: Boolean
        get() = SalePageKindDef.from(salePageKindDef)?.ordinal == 1

    override val isPromotionMutuallyExclusive: Boolean get() = salePageList.isPromotionMutuallyExclusive
    /**
     * Promotions and gifts are never exposed through this wrapper: both lists are null and
     * isGiftAvailable is false.
     */
    override fun getPromotionList(): List<SalePagePromotionList>? = null
    /**
     * This must match the 25 that SalePageViewHolder2 passes when binding.
     */
    override val itemType: Int get() = 25
    override val isExcludeECouponDiscount: Boolean
        get() = salePageList.isExcludeECouponDiscount

    override val isGiftAvailable: Boolean
        get() = false
    override val isEnableBookingPickupDate: Boolean
        get() = salePageList.isEnableBookingPickupDate

    override val isPurchaseExtra: Boolean get() = salePageList.isPurchaseExtra

    override val isPointsPayPair: Boolean
        get() = salePageList.isPointsPayPair

    /**
     * Without a pointsPayPair, the points, the id and the price all read as zero.
     */
    override val pairsPoints: Int
        get() = salePageList.pointsPayPair?.pairsPoints ?: 0

    override val pointsPayId: Int
        get() = salePageList.pointsPayPair?.pointsPayId ?: 0

    override val pointsPairsPrice: BigDecimal
        get() = salePageList.pointsPayPair?.pairsPrice ?: BigDecimal.ZERO

    override val isRetailStoreSalePage: Boolean
        get() = salePageList.isRetailStoreSalePage

    /**
     * The default quantity comes from app-wide settings, not from the sale page.
     */
    override val defaultQuantity: Int
        get() = AppSettings.instance.getDefaultQuantity()

    override fun getGiftList(): List<SalePageGiftList>? = null
    override val salePageGroupSeq: Int
        get() = salePageList.salePageGroupSeq
    /**
     * A missing appOnlyPromotion flag counts as false.
     */
    override val isAppOnlyPromotion: Boolean
        get() = salePageList.appOnlyPromotion ?: false
}
