/*
 * Declares what the cart screen must show or ask of the user: the cart itself, loading and error
 * states, price-limit and shipping-area hints, sold-out, confirm and alert dialogs, toasts,
 * loyalty points and whether checkout is enabled. Only showAlert has a body, so an implementation
 * must supply every other member.
 */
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
    fun getContext(): Context?

    fun updateItemQty(item: ShoppingCartWrapper, position: Int)

    fun confirmDeleteItem(item: ShoppingCartWrapper, position: Int, qty: Int)

    fun renderShoppingCart(cartData: ShoppingCartV4)

    fun dismissDialog()

    fun stopLoading()

    fun showUnderMinPriceLimit(total: BigDecimal?)

    fun showShippingAreaChangedHint()

    fun showNoSpaceMessage()

    /**
     * Either handler may be null, in which case the matching button has nothing of the caller's to
     * run.
     */
    fun showConfirmDialog(msg: String?, okHandler: DialogInterface.OnClickListener?,
                          cancelHandler: DialogInterface.OnClickListener?)

    fun showToast(msg: String, action: Int)

    /**
     * The callback has the same shape as LoyaltyPointUpdater, a Function3 of Boolean, BigDecimal
     * and BigDecimal, so an instance of it can be passed here.
     */
    fun showLoyaltyPoint(footerData: LoyaltyPointFooterData,
                            callback: (Boolean, BigDecimal, BigDecimal) -> Unit)

    fun disableCheckout()

    fun showLoadError()

    fun showLoading()

    fun showSoldOutDialog(cartData: ShoppingCartV4, gifts: List<SalePageList>)

    fun showItemSelected(item: ShoppingCartWrapper, msg: String?, event: Int, action: Int)

    fun onShoppingCartLoaded(data: ShoppingCartV4?)

    fun goToCheckout(data: ShoppingCartV4)

    fun hideNoSpaceMessage()

    fun showItemAdded(item: ShoppingCartWrapper, msg: String?, event: Int, action: Int)

    fun showAlertDialog(msg: String, okHandler: DialogInterface.OnClickListener?)

    fun showOverMaxPriceLimit(loyaltyPoint: BigDecimal)

    fun hidePriceLimit()
    fun enableCheckout()

    /**
     * selectedArea is null while no area is chosen.
     */
    fun showShippingArea(hasShipping: Boolean, shippingAreaList: List<ShippingArea>,
                         selectedArea: ShippingArea?, shippingFee: BigDecimal?)

    fun showShippingAreaRequired()

    fun showEmptyCart()

    /**
     * Routes a plain message through showAlertDialog with no OK handler, so implementers only need
     * to write showAlertDialog.
     */
    fun showAlert(msg: String) = showAlertDialog(msg, null)
}
