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
 * Read-only counterpart of SalePageWrapper2. It is neither selectable nor editable, and setQty
 * ignores its argument, so getQty always reflects the SalePageList.
 */
class SimpleSalePageWrapper(
    private val salePageList: SalePageList,
    override val position: Int,
    override val groupIndex: Int,
) : ShoppingCartWrapper {

    override fun isSelectable(): Boolean = false
    override fun isEditable(): Boolean = false
    override val saleProductShippingTypeDef: String? get() = salePageList.saleProductShippingTypeDef
    /**
     * Unlike SalePageWrapper2, the nullable values are returned as they are, and a null code stays
     * null.
     */
    override val code: String? get() = salePageList.code
    override val title: String? get() = salePageList.title
    override val skuPropertyDisplay: String? get() = salePageList.skuPropertyDisplay
    override val picUrl: String? get() = salePageList.picUrl
    override val totalPayment: BigDecimal? get() = salePageList.totalPayment
    override val totalDiscount: BigDecimal? get() = salePageList.totalDiscount
    override fun setQty(qty: Int) = Unit
    override val qty: Int get() = salePageList.qty
    override val qtyLimit: Int get() = salePageList.qtyLimit
    override val saleProductSKUId: Int get() = salePageList.saleProductSKUId
    override fun getSalePageId(): Int = salePageList.salePageId
    override fun getDeliveryPeriodList(): List<DeliveryPeriodList>? = salePageList.deliveryPeriodList
    /**
     * No delivery period is stored: the getter returns null and the setter drops the value.
     */
    override fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod? = null
    override fun setSelectedDeliveryPeriod(selected: SelectedDeliveryPeriod) = Unit
    override val isApplicableSelectedECoupon: Boolean get() = salePageList.isApplicableSelectedECoupon

    override val isExcludeECouponByPromotion: Boolean get() = salePageList.isExcludeECouponByPromotion

    override val purchaseExtraAmountThreshold: BigDecimal? get() = salePageList.purchaseExtraAmountThreshold

    override val salePageKindDef: String?
        get() = salePageList.salePageKindDef

    // Only the kind declared second in SalePageKindDef counts as special
    override val isSpecialKind: Boolean
        get() = SalePageKindDef.from(salePageKindDef)?.ordinal == 1

    override val isPromotionMutuallyExclusive: Boolean get() = salePageList.isPromotionMutuallyExclusive
    /**
     * There are no promotions or gifts: both lists are always null and isGiftAvailable is false.
     */
    override fun getPromotionList(): List<SalePagePromotionList>? = null
    /**
     * 27 separates these rows from SalePageWrapper2's 25.
     */
    override val itemType: Int get() = 27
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
     * Without a pointsPayPair, the points and the id read as zero.
     */
    override val pairsPoints: Int
        get() = salePageList.pointsPayPair?.pairsPoints ?: 0

    override val pointsPayId: Int
        get() = salePageList.pointsPayPair?.pointsPayId ?: 0

    /**
     * Zero when there is no pair. Otherwise pairsPrice is returned as it is, which the nullable
     * type allows to be null.
     */
    override val pointsPairsPrice: BigDecimal?
        get() = if (salePageList.pointsPayPair != null) salePageList.pointsPayPair.pairsPrice else BigDecimal.ZERO

    override val isRetailStoreSalePage: Boolean
        get() = salePageList.isRetailStoreSalePage

    /**
     * Taken from app-wide settings, shared by every sale page.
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
