package app.shoppingcart.checkout

import android.content.Context
import android.content.DialogInterface
import app.shoppingcart.wrapper.ShoppingCartWrapper
import shoppingcart.loyaltypoint.dialog.LoyaltyPointFooterData
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import com.torlanix.data.model.shoppingcart.v4.ShippingArea
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.math.BigDecimal

interface CartView {
    val context: Context

    fun onItemChanged(item: ShoppingCartWrapper, position: Int)

    fun onItemUpdated(item: ShoppingCartWrapper, position: Int, qty: Int)

    fun showCartSummary(cartData: ShoppingCartV4)

    fun dismiss()

    fun showError()

    /**
     * Accepts a null total.
     */
    fun showTotal(total: BigDecimal?)

    fun showSummary()

    fun showTips()

    fun showEmptyView()

    /**
     * Either handler may be null.
     */
    fun showConfirmDialog(msg: String, okHandler: DialogInterface.OnClickListener?,
                          cancelHandler: DialogInterface.OnClickListener?)

    fun showMessage(msg: String, action: Int)

    /**
     * The callback receives whether loyalty points are used, then the selected amount, then the
     * maximum. LoyaltyPointUpdater follows that order.
     */
    fun showPromotionDialog(footerData: LoyaltyPointFooterData,
                            callback: (Boolean, BigDecimal, BigDecimal) -> Unit)

    fun showRefresh()

    fun clearCart()

    fun notifyDataChanged()

    fun showSalePages(cartData: ShoppingCartV4, gifts: List<SalePageList>)

    fun updateItemDialog(item: ShoppingCartWrapper, msg: String, event: Int, action: Int)

    fun updateCart(data: ShoppingCartV4)

    fun showCart(data: ShoppingCartV4)

    fun showPaymentInfo()

    fun showItemDialog(item: ShoppingCartWrapper, msg: String, event: Int, action: Int)

    fun showDialog(msg: String, okHandler: DialogInterface.OnClickListener)

    fun showLoyaltyPoint(loyaltyPoint: BigDecimal)

    fun showProgress()
    fun hideProgress()

    /**
     * selectedArea and shippingFee are non-null even when hasShipping is false.
     */
    fun showShippingArea(hasShipping: Boolean, shippingAreaList: List<ShippingArea>,
                         selectedArea: ShippingArea, shippingFee: BigDecimal)

    fun hideShippingArea()
}
