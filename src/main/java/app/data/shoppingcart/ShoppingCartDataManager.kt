package app.data.shoppingcart

import app.shoppingcart.wrapper.ShoppingCartWrapper
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.data.model.shoppingcart.v4.ShippingArea
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.math.BigDecimal

/**
 * The member's cart as the app keeps it between the cart steps: the last cart answer of the back
 * end as JSON, edited in place by the choices made on the cart and checkout screens (delivery
 * period, shipping area and type, pay type, points, gift coupons) and sent back as the checkout
 * JSON. ShoppingCartV4Store keeps it in the app's preferences.
 */
interface ShoppingCartDataManager {

    /**
     * What the cart screen does with the stored cart when it shows: use it as it is, fetch the
     * cart again, or have the back end recalculate the stored one.
     */
    enum class ShoppingCartAction {
        FromJson,
        GetShoppingCart,
        RefreshShoppingCart
    }

    val shoppingCart: ShoppingCartV4

    fun saveJson(json: String)
    fun getCheckoutJson(): String

    fun setStatus(status: ShoppingCartAction)
    fun getStatus(): ShoppingCartAction

    fun setSelectedECouponSlaveId(eticketSlaveId: Int)
    fun selectGiftECoupons(selectedECouponsPromotionId: HashMap<Long, Boolean>)
    fun deselectGiftECoupon(salesPageId: Int)

    fun applyWrapperToSalePages(wrapper: ShoppingCartWrapper)
    fun updateUnavailableSalePages(wrapper: ShoppingCartWrapper)
    fun clearSoldOutSalePages()

    fun findSelectedDeliveryPeriod(skuId: Long): SelectedDeliveryPeriod?
    fun updateSelectedDeliveryPeriod(wrapper: ShoppingCartWrapper)
    fun updateSalePageDeliveryPeriods(wrapper: ShoppingCartWrapper)
    fun isRegularOrderPeriodSelected(): Boolean

    fun setLoyaltyPoints(checkoutPoints: BigDecimal, checkoutDiscountPrice: BigDecimal)
    fun setLoyaltyPointUsing(isUsing: Boolean)

    fun selectShippingArea(selectShippingArea: ShippingArea)
    fun selectShippingType(selectPosition: Int, selectedShippingIdMap: HashMap<String, Boolean>)
    fun selectCheckoutShippingType(selectPosition: Int)
    fun selectDeliveryType(deliveryTypeId: Int)
    fun selectPayType(payTypeIndex: Int)
    fun clearCheckoutSelections()

    /** Marks what the cart screen does with the stored cart the next time it shows. */
    fun refresh(action: ShoppingCartAction) = setStatus(action)
}
