/*
 * Presents a SalePageList record as a read-only ShoppingCartWrapper row: it is neither selectable
 * nor editable, setQty and setSelectedDeliveryPeriod discard their input, and the promotion and
 * gift lists are always null. Getters read the wrapped record on each call and, unlike
 * SalePageWrapper2, return nullable types, so a null code, title, picture URL or amount reaches
 * the caller unchanged. The row reports view type 27, and points-pay values default to zero when
 * the record has no points pair.
 */
package app.cart.salepage

import app.config.AppSettings
import app.core.cart.ShoppingCartWrapper
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import java.math.BigDecimal

class SimpleSalePageWrapper(
    private val salePageList: SalePageList,
    override val position: Int,
    override val groupIndex: Int,
) : ShoppingCartWrapper {

    override fun isSelectable(): Boolean = false
    override fun isEditable(): Boolean = false
    override fun getSaleProductShippingTypeDef(): String? = salePageList.saleProductShippingTypeDef
    /**
     * There is no orEmpty here, so a null code is returned as null.
     */
    override fun getCode(): String? = salePageList.code
    override fun getTitle(): String? = salePageList.title
    override fun getSKUPropertyDisplay(): String? = salePageList.skuPropertyDisplay
    override fun getPicUrl(): String? = salePageList.picUrl
    override fun getTotalPayment(): BigDecimal? = salePageList.totalPayment
    override fun getTotalDiscount(): BigDecimal? = salePageList.totalDiscount
    /**
     * Quantity cannot change through this row; getQty keeps returning whatever the record holds.
     */
    override fun setQty(qty: Int) = Unit
    override fun getQty(): Int = salePageList.qty
    override fun getQtyLimit(): Int = salePageList.qtyLimit
    override fun getSaleProductSKUId(): Int = salePageList.saleProductSKUId
    override fun getSalePageId(): Int = salePageList.salePageId
    override fun getDeliveryPeriodList(): List<DeliveryPeriodList>? = salePageList.deliveryPeriodList
    override fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod? = null
    override fun setSelectedDeliveryPeriod(selectedDeliveryPeriod: SelectedDeliveryPeriod) = Unit
    override fun isApplicableSelectedECoupon(): Boolean = salePageList.isApplicableSelectedECoupon

    override fun isExcludeECouponByPromotion(): Boolean = salePageList.isExcludeECouponByPromotion

    override fun getPurchaseExtraAmountThreshold(): BigDecimal? = salePageList.purchaseExtraAmountThreshold

    override val salePageKindDef: String?
        get() = salePageList.salePageKindDef

    // Only the kind declared second in SalePageKindDef counts as special
    override val isSpecialKind: Boolean
        get() = SalePageKindDef.from(salePageKindDef)?.ordinal == 1

    override fun isPromotionMutuallyExclusive(): Boolean = salePageList.isPromotionMutuallyExclusive
    override fun getPromotionList(): List<SalePagePromotionList>? = null
    /**
     * Differs from the 25 reported by SalePageWrapper2.
     */
    override fun getViewType(): Int = 27
    override val isExcludeECouponDiscount: Boolean
        get() = salePageList.isExcludeECouponDiscount

    override val isGiftAvailable: Boolean
        get() = false
    override val isEnableBookingPickupDate: Boolean
        get() = salePageList.isEnableBookingPickupDate

    override fun isPurchaseExtra(): Boolean {
        return salePageList.isPurchaseExtra
    }

    override val isPointsPayPair: Boolean
        get() = salePageList.isPointsPayPair

    /**
     * With no points pair, both the points and the id read as 0.
     */
    override val pairsPoints: Int
        get() = salePageList.pointsPayPair?.pairsPoints ?: 0

    override val pointsPayId: Int
        get() = salePageList.pointsPayPair?.pointsPayId ?: 0

    /**
     * Returns BigDecimal.ZERO only when there is no points pair; otherwise the pair's pairsPrice
     * is returned as it stands.
     */
    override val pointsPairsPrice: BigDecimal?
        get() = if (salePageList.pointsPayPair != null) salePageList.pointsPayPair.pairsPrice else BigDecimal.ZERO

    override val isRetailStoreSalePage: Boolean
        get() = salePageList.isRetailStoreSalePage

    /**
     * Read from the shared AppSettings instance on every access, so the same default applies to
     * all rows.
     */
    override val defaultQuantity: Int
        get() = AppSettings.instance.getDefaultQuantity()

    override val giftList: List<SalePageGiftList>?
        get() = null
    override val salePageGroupSeq: Int
        get() = salePageList.salePageGroupSeq
    /**
     * A null appOnlyPromotion flag is reported as false.
     */
    override val isAppOnlyPromotion: Boolean
        get() = salePageList.appOnlyPromotion ?: false
}
