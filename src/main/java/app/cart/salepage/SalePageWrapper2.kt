/*
 * Adapts one SalePageList record from the cart response into a ShoppingCartWrapper row that the
 * cart list can display and edit. Most getters read the wrapped record on every call, so their
 * values follow later changes to that record. The rest return fixed answers: the row is never
 * selectable but is editable, offers no promotion list or gifts, and ignores delivery-period
 * selection. Quantity is the only value written back, through setQty, straight into the shared
 * record. Points-pay fields fall back to zero when the record has no points pair.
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

class SalePageWrapper2(
        private val salePageList: SalePageList,
        override val position: Int,
        override val groupIndex: Int
) : ShoppingCartWrapper {

    override fun isSelectable(): Boolean = false
    override fun isEditable(): Boolean = true
    override fun getSaleProductShippingTypeDef(): String = salePageList.saleProductShippingTypeDef
    /**
     * A null code comes back as an empty string, so callers of this wrapper never see null here.
     */
    override fun getCode(): String = salePageList.code.orEmpty()
    override fun getTitle(): String = salePageList.title
    override fun getSKUPropertyDisplay(): String = salePageList.skuPropertyDisplay
    override fun getPicUrl(): String = salePageList.picUrl
    override fun getTotalPayment(): BigDecimal = salePageList.totalPayment
    override fun getTotalDiscount(): BigDecimal = salePageList.totalDiscount
    /**
     * Writes into the wrapped record itself, so any other holder of the same SalePageList sees the
     * new quantity; the value is stored as given.
     */
    override fun setQty(qty: Int) {
        salePageList.qty = qty
    }

    override fun getQty(): Int = salePageList.qty
    override fun getQtyLimit(): Int = salePageList.qtyLimit
    override fun getSaleProductSKUId(): Int = salePageList.saleProductSKUId
    override fun getSalePageId(): Int = salePageList.salePageId
    override fun getDeliveryPeriodList(): List<DeliveryPeriodList> = salePageList.deliveryPeriodList
    /**
     * The delivery period choice is not kept: the setter below drops its argument and the getter
     * always reports none.
     */
    override fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod? = null
    override fun setSelectedDeliveryPeriod(selectedDeliveryPeriod: SelectedDeliveryPeriod) = Unit
    override fun isApplicableSelectedECoupon(): Boolean = salePageList.isApplicableSelectedECoupon

    override fun isExcludeECouponByPromotion(): Boolean = salePageList.isExcludeECouponByPromotion

    override fun getPurchaseExtraAmountThreshold(): BigDecimal = salePageList.purchaseExtraAmountThreshold

    override val salePageKindDef: String
        get() = salePageList.salePageKindDef

    // Only the kind declared second in SalePageKindDef counts as special
    override val isSpecialKind: Boolean
        get() = SalePageKindDef.from(salePageKindDef)?.ordinal == 1

    override fun isPromotionMutuallyExclusive(): Boolean = salePageList.isPromotionMutuallyExclusive
    override fun getPromotionList(): List<SalePagePromotionList>? = null
    /**
     * SalePageViewHolder2 passes the same 25 to its item view when it binds this wrapper.
     */
    override fun getViewType(): Int = 25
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
     * Each points field falls back on its own: with no pointsPayPair the row reads as 0 points, id
     * 0 and price BigDecimal.ZERO.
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
     * Taken from the app-wide AppSettings instance on each read, not from the record, so every row
     * shares the same default.
     */
    override val defaultQuantity: Int
        get() = AppSettings.instance.getDefaultQuantity()

    override val giftList: List<SalePageGiftList>?
        get() = null
    override val salePageGroupSeq: Int
        get() = salePageList.salePageGroupSeq
    /**
     * A missing appOnlyPromotion flag counts as false.
     */
    override val isAppOnlyPromotion: Boolean
        get() = salePageList.appOnlyPromotion ?: false
}
