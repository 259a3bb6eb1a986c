/*
 * Turns a SalePageList entry into a ShoppingCartWrapper row of type 7 that additionally holds
 * unmappedShippingType as a public string for callers. Getters forward to salePageList on every
 * read, so they reflect whatever it holds at that time, while position and areaId are captured by
 * the constructor. Promotion, gift and delivery-period selection return null or do nothing.
 */
package app.cart.salepage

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
 * 購物車內商品
 */
class SalePageCartItemWithShippingType(
    private val salePageList: SalePageList,
    position: Int,
    val unmappedShippingType: String,
    private val areaId: Int
) : ShoppingCartWrapper {

    override fun getSalePageId(): Int = this.salePageList.salePageId

    /**
     * Type code 7 identifies the shipping-type variant, distinct from 4, 17 and 28 used by the
     * sibling wrappers.
     */
    override fun getItemType(): Int = 7

    override val title: String? get() = this.salePageList.title

    override val skuPropertyDisplay: String? get() = this.salePageList.skuPropertyDisplay

    override val picUrl: String? get() = this.salePageList.picUrl

    override val code: String? get() = this.salePageList.code

    override val qty: Int get() = this.salePageList.qty

    override val totalPayment: BigDecimal? get() = this.salePageList.totalPayment

    override val totalDiscount: BigDecimal? get() = this.salePageList.totalDiscount

    override val saleProductShippingTypeDef: String? get() = this.salePageList.saleProductShippingTypeDef

    override val isPurchaseExtra: Boolean get() = this.salePageList.isPurchaseExtra

    override val purchaseExtraAmountThreshold: BigDecimal? get() = this.salePageList.purchaseExtraAmountThreshold

    override val isPromotionMutuallyExclusive: Boolean get() = this.salePageList.isPromotionMutuallyExclusive

    /**
     * Absent appOnlyPromotion counts as false.
     */
    override val isAppOnlyPromotion: Boolean get() = this.salePageList.appOnlyPromotion ?: false

    override val isRetailStoreSalePage: Boolean get() = this.salePageList.isRetailStoreSalePage

    override val qtyLimit: Int get() = this.salePageList.qtyLimit

    override val isExcludeECouponDiscount: Boolean get() = this.salePageList.isExcludeECouponDiscount

    override val salePageKindDef: String? get() = this.salePageList.salePageKindDef

    override val position: Int = position

    /**
     * Fixed false for this row, as is isPriceLocked below; salePageList does not influence them.
     */
    override val isSplitShipment: Boolean = false

    override val isRestricted: Boolean = false

    override val saleProductSKUId: Int get() = this.salePageList.saleProductSKUId

    override fun getPromotionList(): List<SalePagePromotionList>? = null

    override fun getGiftList(): List<SalePageGiftList>? = null

    override fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod? = null

    /**
     * Both setters discard the value they receive, so later reads of the selected period return
     * null.
     */
    override fun setSelectedDeliveryPeriod(selected: SelectedDeliveryPeriod) { /* no-op */
    }

    override fun setSelectedIndex(selectedSequence: Int) { /* no-op */
    }

    override fun getAreaId(): Int = areaId

    override val isPriceLocked: Boolean = false

    /**
     * Sourced from AppSettings at each read rather than from the wrapped item, so all rows agree.
     */
    override val defaultSource: Int get() = AppSettings.instance.memberSource

    override val salePageGroupSeq: Int get() = this.salePageList.salePageGroupSeq

    override val isPointsPayPair: Boolean get() = this.salePageList.isPointsPayPair

    /**
     * With pointsPayPair null these three return BigDecimal.ZERO, 0 and 0; otherwise they pass
     * through pairsPrice, pointsPayId and pairsPoints from the pair.
     */
    override val pointsPayPrice: BigDecimal?
        get() = if (this.salePageList.pointsPayPair != null) this.salePageList.pointsPayPair.pairsPrice else BigDecimal.ZERO

    override val pointsPayId: Int
        get() = if (this.salePageList.pointsPayPair != null) this.salePageList.pointsPayPair.pointsPayId else 0

    override val pairsPoints: Int
        get() = if (this.salePageList.pointsPayPair != null) this.salePageList.pointsPayPair.pairsPoints else 0
    override val isExcludeECouponByPromotion: Boolean get() = this.salePageList.isExcludeECouponByPromotion()
    override val isApplicableSelectedECoupon: Boolean get() = this.salePageList.isApplicableSelectedECoupon()

    override val isEnableBookingPickupDate: Boolean get() = this.salePageList.isEnableBookingPickupDate()

    override fun getDeliveryPeriodList(): List<DeliveryPeriodList>? {
        return this.salePageList.deliveryPeriodList
    }

    // Only the second SalePageKindDef constant counts as special
    override val isSalePageKindSpecial: Boolean
        get() = when (SalePageKindDef.from(this.salePageList.salePageKindDef)?.ordinal) {
            // A null result from SalePageKindDef.from leaves ordinal null and the else branch
            // returns false.
            1 -> true
            else -> false
        }
}
