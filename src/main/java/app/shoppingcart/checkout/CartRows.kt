package app.shoppingcart.checkout

import android.app.Activity
import app.core.list.ShoppingCartItem
import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import java.math.BigDecimal

/** Heading above the refrigerated groups of the cart. */
class RefrigeratedHeaderItem(val temperatureTypeDef: String?, private val spanSize: Int) : ShoppingCartItem {
    override fun getItemType(): Int = CartRowType.REFRIGERATED_HEADER
    override fun getSpanSize(): Int = spanSize
}

/** Heading above the frozen groups of the cart. */
class FrozenHeaderItem(val temperatureTypeDef: String?, private val spanSize: Int) : ShoppingCartItem {
    override fun getItemType(): Int = CartRowType.FROZEN_HEADER
    override fun getSpanSize(): Int = spanSize
}

/**
 * "Spend freeShippingAmount more for free delivery" of one delivery type (shippingProfile) of the
 * selected shipping group, for the temperature its sale pages are kept at.
 */
class FreeShippingItem(
    @JvmField val shippingProfile: DeliveryType,
    @JvmField val freeShippingAmount: BigDecimal,
    @JvmField val salePageGroups: List<SalePageGroupList>,
    @JvmField val displayShippingType: DisplayShippingType?,
    private val spanSize: Int
) : ShoppingCartItem {
    fun getTemperatureType(): String? = shippingProfile.temperatureTypeDef
    override fun getItemType(): Int = CartRowType.FREE_SHIPPING
    override fun getSpanSize(): Int = spanSize
}

typealias ShippingFeeItem = FreeShippingItem

/** The cart's summary: totals, discounts, points and the member tier. */
class ShoppingCartDataItem(val shoppingCartData: ShoppingCartData, private val spanSize: Int) : ShoppingCartItem {
    /** Points are paid with in this checkout (the member chose to redeem them in the cart). */
    fun isPointsPayUsed(): Boolean = shoppingCartData.loyaltyPoint?.isUsing == true
    override fun getItemType(): Int = CartRowType.SUMMARY
    override fun getSpanSize(): Int = spanSize
}

/** An empty row that keeps room at the end of the list. */
class PlaceholderItem(private val spanSize: Int) : ShoppingCartItem {
    override fun getItemType(): Int = CartRowType.PLACEHOLDER
    override fun getSpanSize(): Int = spanSize
}

/** The row of the spend-threshold offer, after the cart's sale pages (the offer's helper fills it). */
class ThresholdExtraItem(val activity: Activity?) : ShoppingCartItem {
    override fun getItemType(): Int = CartRowType.THRESHOLD_EXTRA
    override fun getSpanSize(): Int = 0
}

/** The row of the buy-extra offer ("add one of these"), after the threshold row when there is one. */
class BuyExtraItem(val activity: Activity?) : ShoppingCartItem {
    override fun getItemType(): Int = CartRowType.BUY_EXTRA
    override fun getSpanSize(): Int = 0
}

/** A sale page row of a sale page group, as the cart's swipe handling names it. */
typealias PromotionRowItem = SaleProductShippingItem
