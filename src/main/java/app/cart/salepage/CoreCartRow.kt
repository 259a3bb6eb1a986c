/*
 * Adapts a core cart row to the sale page row interface, forwarding nearly every getter and setter
 * to the wrapped row. A few answers are fixed here: restricted and price-locked are false, the
 * area id is 0, selecting an index does nothing, and the default source comes from the app
 * settings rather than the row. Whether a row is a split shipment is decided by its runtime class.
 */
package app.cart.salepage

import app.config.AppSettings
import app.shoppingcart.wrapper.ShoppingCartWrapper
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import java.math.BigDecimal
import app.core.cart.ShoppingCartWrapper as CoreWrapper

/**
 * A points-pay or no-delivery-period row (app.core.cart.ShoppingCartWrapper: SalePageWrapper2,
 * SimpleSalePageWrapper) as the cart's sale page row view reads a row. Only the insufficient-points
 * rows (SalePageWrapper2) are split shipments.
 */
class CoreCartRow(val row: CoreWrapper) : ShoppingCartWrapper {
    /**
     * Each get() member reads the wrapped row at call time, so changes to the row show without
     * rebuilding this adapter.
     */
    override fun getItemType(): Int = row.getItemType()
    override fun getViewType(): Int = row.getViewType()
    override fun getSalePageId(): Int = row.getSalePageId()
    override val position: Int get() = row.position
    override val saleProductSKUId: Int get() = row.getSaleProductSKUId()
    override val title: String? get() = row.getTitle()
    override val skuPropertyDisplay: String? get() = row.getSKUPropertyDisplay()
    override val picUrl: String? get() = row.getPicUrl()
    override val code: String? get() = row.getCode()
    override val qty: Int get() = row.getQty()
    override val qtyLimit: Int get() = row.getQtyLimit()
    override val totalPayment: BigDecimal? get() = row.getTotalPayment()
    override val totalDiscount: BigDecimal? get() = row.getTotalDiscount()
    override val saleProductShippingTypeDef: String? get() = row.getSaleProductShippingTypeDef()
    override val salePageKindDef: String? get() = row.salePageKindDef
    override val salePageGroupSeq: Int get() = row.salePageGroupSeq
    override val isPurchaseExtra: Boolean get() = row.isPurchaseExtra()
    override val purchaseExtraAmountThreshold: BigDecimal? get() = row.getPurchaseExtraAmountThreshold()
    override val isPromotionMutuallyExclusive: Boolean get() = row.isPromotionMutuallyExclusive()
    override val isAppOnlyPromotion: Boolean get() = row.isAppOnlyPromotion
    override val isRetailStoreSalePage: Boolean get() = row.isRetailStoreSalePage
    override val isExcludeECouponDiscount: Boolean get() = row.isExcludeECouponDiscount
    override val isExcludeECouponByPromotion: Boolean get() = row.isExcludeECouponByPromotion()
    override val isApplicableSelectedECoupon: Boolean get() = row.isApplicableSelectedECoupon()
    override val isEnableBookingPickupDate: Boolean get() = row.isEnableBookingPickupDate
    override val isSalePageKindSpecial: Boolean get() = row.isSpecialKind
    /**
     * True only for SalePageWrapper2 rows; SimpleSalePageWrapper and any other core row give
     * false.
     */
    override val isSplitShipment: Boolean get() = row is SalePageWrapper2
    /**
     * Set once to false rather than read from the row, so these rows never show as restricted.
     */
    override val isRestricted: Boolean = false
    override val isPriceLocked: Boolean = false
    /**
     * Read from the app settings on each access, so every row of this kind shares one member
     * source.
     */
    override val defaultSource: Int get() = AppSettings.instance.memberSource
    /**
     * The points-pay members map the row's pair fields onto the interface's names, e.g.
     * pointsPairsPrice becomes pointsPayPrice.
     */
    override val isPointsPayPair: Boolean get() = row.isPointsPayPair
    override val pointsPayId: Int get() = row.pointsPayId
    override val pairsPoints: Int get() = row.pairsPoints
    override val pointsPayPrice: BigDecimal? get() = row.pointsPairsPrice

    override fun getPromotionList(): List<SalePagePromotionList>? = row.getPromotionList()
    override fun getGiftList(): List<SalePageGiftList>? = row.giftList
    override fun getDeliveryPeriodList(): List<DeliveryPeriodList>? = row.getDeliveryPeriodList()
    override fun getSelectedDeliveryPeriod(): SelectedDeliveryPeriod? = row.getSelectedDeliveryPeriod()
    /**
     * Writes the chosen period to the wrapped row; this adapter keeps no copy.
     */
    override fun setSelectedDeliveryPeriod(selected: SelectedDeliveryPeriod) = row.setSelectedDeliveryPeriod(selected)
    override fun setSelectedIndex(selectedSequence: Int) {
        // these rows have no selection
    }
    /**
     * No area is kept for these rows; 0 is returned each time.
     */
    override fun getAreaId(): Int = 0
    /**
     * Passes the new quantity to the wrapped row; qty is read back from the row, not stored here.
     */
    override fun setQty(qty: Int) = row.setQty(qty)
}
