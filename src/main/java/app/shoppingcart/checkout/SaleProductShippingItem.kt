package app.shoppingcart.checkout

import app.data.shoppingcart.ShoppingCartWrapper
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
    override fun getPosition(): Int = selectedECouponSlaveId.toInt()

    override fun getSalePageId(): Int = salePageCartItem.salePageId
    override fun getSaleProductSKUId(): Int = salePageCartItem.saleProductSKUId
    override fun getTitle(): String? = salePageCartItem.title
    override fun getSkuPropertyDisplay(): String? = salePageCartItem.skuPropertyDisplay
    override fun getPicUrl(): String? = salePageCartItem.picUrl
    override fun getCode(): String? = salePageCartItem.code
    override fun getQty(): Int = salePageCartItem.qty
    override fun getQtyLimit(): Int = salePageCartItem.qtyLimit
    override fun getTotalPayment(): BigDecimal? = salePageCartItem.totalPayment
    override fun getTotalDiscount(): BigDecimal? = salePageCartItem.totalDiscount
    override fun getSaleProductShippingTypeDef(): String? = salePageCartItem.saleProductShippingTypeDef
    override fun getSalePageKindDef(): String? = salePageCartItem.salePageKindDef
    override fun getSalePageGroupSeq(): Int = salePageCartItem.salePageGroupSeq
    override fun isPurchaseExtra(): Boolean = salePageCartItem.isPurchaseExtra
    override fun getPurchaseExtraAmountThreshold(): BigDecimal? = salePageCartItem.purchaseExtraAmountThreshold
    override fun isPromotionMutuallyExclusive(): Boolean = salePageCartItem.isPromotionMutuallyExclusive
    override fun isAppOnlyPromotion(): Boolean = salePageCartItem.appOnlyPromotion
    override fun isRetailStoreSalePage(): Boolean = salePageCartItem.isRetailStoreSalePage
    override fun isExcludeECouponDiscount(): Boolean = salePageCartItem.isExcludeECouponDiscount
    override fun isExcludeECouponByPromotion(): Boolean = salePageCartItem.isExcludeECouponByPromotion
    override fun isApplicableSelectedECoupon(): Boolean = salePageCartItem.isApplicableSelectedECoupon
    override fun isEnableBookingPickupDate(): Boolean = salePageCartItem.isEnableBookingPickupDate
    override fun isPointsPayPair(): Boolean = salePageCartItem.isPointsPayPair
    override fun getPointsPayId(): Int = salePageCartItem.pointsPayPair?.pointsPayId ?: 0
    override fun getPairsPoints(): Int = salePageCartItem.pointsPayPair?.pairsPoints ?: 0
    override fun getPointsPayPrice(): BigDecimal? = salePageCartItem.pointsPayPair?.pairsPrice ?: BigDecimal.ZERO
    override fun isSalePageKindSpecial(): Boolean =
            SalePageKindDef.from(salePageCartItem.salePageKindDef)?.ordinal == 1

    override fun isSelectable(): Boolean = true
    override fun isEditable(): Boolean = true

    override fun setQty(qty: Int) {
        salePageCartItem.qty = qty
    }

    override fun getPromotionList(): List<SalePagePromotionList>? = salePageCartItem.promotionList
    override fun getGiftList(): List<SalePageGiftList>? = salePageCartItem.giftList
    override fun getDeliveryPeriodList(): List<DeliveryPeriodList>? = salePageCartItem.deliveryPeriodList

    override fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod? = selectedDeliveryPeriod

    override fun setSelectedDeliveryPeriod(selected: SelectedDeliveryPeriod?) {
        selectedDeliveryPeriod = selected
    }
}

typealias SalePageDeliveryItem = SaleProductShippingItem
