/*
 * Defines what the checkout presenter needs from its screen. It has render calls for payment and
 * shipping lists, messages, totals, errors and loading state, plus queries for string resources,
 * the base message and payment availability.
 */
package app.checkout

import androidx.annotation.StringRes
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.math.BigDecimal

interface CheckoutView {
    fun showPaymentTypes(paymentTypeSet: List<PaymentTypeItem>)
    fun showShippingTypes(shippingWrapperList: List<ShippingRadioWrapper>)
    fun showMessage(message: String)
    fun showShoppingCartData(data: ShoppingCartData)
    fun showTotalPrice(shippingName: String, price: BigDecimal)
    fun showNetworkError()
    fun showApiError(returnCode: ReturnCode, statisticType: String, choosePayID: Int, chooseShipID: Int)
    fun showErrorDialog(message: String)
    fun showInfoDialog(message: String)
    fun showWarning(message: String)
    fun showShoppingCart(cart: ShoppingCartV4)
    fun setLoading(isLoading: Boolean)

    fun getString(@StringRes id: Int): String
    /**
     * Called with the configured unit name and id; false makes the presenter call
     * showPaymentUnavailable and stop the submit.
     */
    fun isPaymentAvailable(payment: String?, unitID: Int): Boolean
    fun getBaseMessage(): String
    fun showErrorMessage(message: String)
    /**
     * The presenter passes the selected pay group's display name first and the configured unit
     * name second.
     */
    fun showPaymentUnavailable(
        chosenPaymentName: String,
        expectedPaymentName: String,
    )

    fun showPaymentApiError(returnCode: ReturnCode, statisticType: String, choosePayID: Int, chooseShipID: Int)
}
