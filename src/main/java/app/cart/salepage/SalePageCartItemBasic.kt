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

class SalePageCartItemBasic(
    private val salePageList: SalePageList,
    private val position: Int,
    private val areaId: Int
) : ShoppingCartWrapper {
    override fun getPosition(): Int = position

    override fun getSalePageId(): Int = this.salePageList.salePageId

    /**
     * Fixed at 17 for this class. The sibling item classes here use 4, 28 and 7, and this value is
     * the only thing that tells them apart.
     */
    override fun getItemType(): Int = 17

    /**
     * Getters like this read the wrapped SalePageList on each access, so later changes to that
     * object show through.
     */
    override fun getTitle(): String? = this.salePageList.title

    override fun getSkuPropertyDisplay(): String? = this.salePageList.skuPropertyDisplay

    override fun getPicUrl(): String? = this.salePageList.picUrl

    override fun getCode(): String? = this.salePageList.code

    override fun getQty(): Int = this.salePageList.qty

    override fun getTotalPayment(): BigDecimal? = this.salePageList.totalPayment

    override fun getTotalDiscount(): BigDecimal? = this.salePageList.totalDiscount

    override fun getSaleProductShippingTypeDef(): String? = this.salePageList.saleProductShippingTypeDef

    override fun isPurchaseExtra(): Boolean = this.salePageList.isPurchaseExtra

    override fun getPurchaseExtraAmountThreshold(): BigDecimal? = this.salePageList.purchaseExtraAmountThreshold

    override fun isPromotionMutuallyExclusive(): Boolean = this.salePageList.isPromotionMutuallyExclusive

    /**
     * A missing flag is read as not app-only.
     */
    override fun isAppOnlyPromotion(): Boolean = this.salePageList.appOnlyPromotion ?: false

    override fun isRetailStoreSalePage(): Boolean = this.salePageList.isRetailStoreSalePage

    override fun getQtyLimit(): Int = this.salePageList.qtyLimit

    override fun isExcludeECouponDiscount(): Boolean = this.salePageList.isExcludeECouponDiscount

    override fun getSalePageKindDef(): String? = this.salePageList.salePageKindDef


    override fun isSplitShipment(): Boolean = false

    override fun isRestricted(): Boolean = false

    override fun getSaleProductSKUId(): Int = this.salePageList.saleProductSKUId

    /**
     * Promotions, gifts and the selected delivery period are always null here. The setters below
     * ignore their input.
     */
    override fun getPromotionList(): List<SalePagePromotionList>? = null

    override fun getGiftList(): List<SalePageGiftList>? = null

    override fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod? = null

    override fun setSelectedDeliveryPeriod(selected: SelectedDeliveryPeriod?) { /* no-op */
    }

    override fun setSelectedIndex(selectedSequence: Int) { /* no-op */ }

    override fun getAreaId(): Int = areaId

    override fun isPriceLocked(): Boolean = false

    /**
     * Read from the app-wide member source, not from the wrapped sale page.
     */
    override fun getDefaultSource(): Int = AppSettings.instance.memberSource

    override fun getSalePageGroupSeq(): Int = this.salePageList.salePageGroupSeq

    override fun isPointsPayPair(): Boolean = this.salePageList.isPointsPayPair

    /**
     * Without a points-pay pair the price is zero rather than null. The id and points below fall
     * back to 0.
     */
    override fun getPointsPayPrice(): BigDecimal? =
            if (this.salePageList.pointsPayPair != null) this.salePageList.pointsPayPair.pairsPrice else BigDecimal.ZERO

    override fun getPointsPayId(): Int =
            if (this.salePageList.pointsPayPair != null) this.salePageList.pointsPayPair.pointsPayId else 0

    override fun getPairsPoints(): Int =
            if (this.salePageList.pointsPayPair != null) this.salePageList.pointsPayPair.pairsPoints else 0
    override fun isExcludeECouponByPromotion(): Boolean = this.salePageList.isExcludeECouponByPromotion
    override fun isApplicableSelectedECoupon(): Boolean = this.salePageList.isApplicableSelectedECoupon

    override fun isEnableBookingPickupDate(): Boolean = this.salePageList.isEnableBookingPickupDate

    override fun getDeliveryPeriodList(): List<DeliveryPeriodList>? {
        return this.salePageList.deliveryPeriodList
    }

    // Only the second SalePageKindDef constant counts as special
    override fun isSalePageKindSpecial(): Boolean =
            when (SalePageKindDef.from(this.salePageList.salePageKindDef)?.ordinal) {
            // A null or unrecognized kind gives a null ordinal and so false. This depends on the
            // enum's declaration order.
            1 -> true
            else -> false
        }
}
