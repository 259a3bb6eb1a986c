/*
 * Drives the checkout screen: it loads the shopping cart through the store's loader and turns the
 * returned cart into payment and shipping choices, a message and a total for the view. It also
 * submits the pay request. The store's data manager holds the current cart and selection; each
 * select method updates it, redraws its list at once and then reloads. Two counters count payment
 * and shipping/delivery choices since the last reset and travel with API errors from
 * submitCheckout. setLoader must run before loadCart, and detach cancels the loader and disposes
 * pending pay requests.
 */
package app.checkout

import androidx.annotation.VisibleForTesting
import app.R
import app.shop.salepage.ApiReturnCode
import e.a.a.a.clicks.CheckoutLoader
import app.config.payment.PaymentType
import app.data.shoppingcart.ShoppingCartDataManager.ShoppingCartAction
import app.rx.ObserverFactory
import app.shipping.ShippingProfileType
import app.util.Helpers
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.retrofit.TorlaNixApiClient
import java.math.BigDecimal

class CheckoutPresenter(
    private val view: CheckoutView,
    private val store: CheckoutStore,
) : CheckoutDeliveryPresenter {

    /**
     * Count of payment choices made since the last resetCounts; it is sent along with API errors
     * raised on submit.
     */
    private var choosePayID: Int = 0
    /**
     * Counts both shipping and delivery choices, because selectShippingOption and
     * selectDeliveryOption each add one.
     */
    private var chooseShipID: Int = 0

    override fun setLoader(loader: CheckoutLoader) {
        store.loader = loader
    }

    override fun resetCounts() {
        choosePayID = 0
        chooseShipID = 0
    }

    fun loadCart() {
        // With no loader set, load is skipped and nothing here calls setLoading(false) again, so
        // setLoader must run first.
        view.setLoading(true)
        store.loader?.load(
            CartCallbackAdapter { shoppingCartV4 ->
                view.setLoading(false)

                // Branches on the ApiReturnCode ordinal
                when (ApiReturnCode.from(shoppingCartV4.returnCode)?.ordinal) {
                    // from may give null for an unknown return code, and a null ordinal falls into
                    // the silent else branch; only ordinal 15 re-renders the cart.
                    15 -> renderCart(shoppingCartV4)
                    16 -> view.showErrorMessage(shoppingCartV4.message)
                    17 ->
                        view.showErrorDialog(view.getString(R.string.shoppingcart_no_available_checkout_period_salepage_hint))

                    18 -> view.showInfoDialog(shoppingCartV4.message)
                    else -> {
                        // Do nothing.
                    }
                }
            },
            ErrorCallbackAdapter {
                // Both callbacks clear the loading state first, so a network failure also ends it.
                view.setLoading(false)
                view.showNetworkError()
            },
        )
    }

    /**
     * Renders a loaded cart in a fixed order: message, payment list, shipping list, cart data, and
     * finally the shipping name with the total.
     */
    @VisibleForTesting
    fun renderCart(cart: ShoppingCartV4) {
        val cartData = cart.shoppingCartData
        // Free-of-charge carts put the view's base message first and append the checkout display
        // message on a new line when it is non-empty, e.g. base "A" and display "B" give "A\nB";
        // any other pay type shows the display message alone.
        val isFreeOfCharge = cartData.selectedCheckoutPayTypeGroup.statisticsTypeDef == StatisticsTypeDef.FreeOfCharge.value
        val message = if (isFreeOfCharge) {
            var baseMessage = view.getBaseMessage()
            val dataMessage = cart.shoppingCartData.checkoutType.displayMessage

            if (!dataMessage.isNullOrEmpty()) {
                baseMessage = "$baseMessage\n$dataMessage"
            }
            baseMessage
        } else {
            // 一般流程
            cart.shoppingCartData.checkoutType.displayMessage
        }

        view.showMessage(message)
        buildPaymentList(cart)
        buildShippingList(cart)
        val data = cart.shoppingCartData
        view.showShoppingCartData(data)

        // When the selected area shows delivery types, the selected Oversea delivery is appended
        // in brackets, e.g. area "North" with delivery "Express" gives "North(Express)"; otherwise
        // the area name alone is used.
        val displayShippingTypes = cart.shoppingCartData?.checkoutType?.displayShippingTypeList
        val selectedArea = cart.shoppingCartData?.selectedShippingArea
        var shippingName: String? = ""
        if (selectedArea?.isDisplayDeliveryType == true) {
            if (displayShippingTypes != null) {
                // Every match overwrites the previous one, so with several selected Oversea
                // deliveries the last one in list order wins.
                for (type in displayShippingTypes) {
                    for (delivery in type.deliveryTypeList ?: emptyList()) {
                        if (delivery.shippingProfileTypeDef == "Oversea") {
                            if (delivery.isSelected) {
                                shippingName = delivery.typeName
                            }
                        }
                    }
                }
            }

            // No selected Oversea delivery was found, so the name falls back to the bare area
            // name, or empty if the area has none.
            if (shippingName.isNullOrEmpty()) {
                if (selectedArea != null) {
                    shippingName = selectedArea.name ?: ""
                }
            } else {
                shippingName =
                    "${selectedArea?.name ?: ""}(${shippingName})"
            }
        } else {
            // A null area name stays null here and becomes an empty string at showTotalPrice; with
            // no selected area the name stays empty.
            if (selectedArea != null) {
                shippingName = selectedArea.name
            }
        }

        // A missing total is shown as zero.
        val total = cart.shoppingCartData?.totalPayment ?: BigDecimal.ZERO
        view.showTotalPrice(shippingName ?: "", total)
    }

    override fun showCart() {
        // Shows whatever the data manager holds, or an empty ShoppingCartV4 when it has no cart.
        view.showShoppingCart(getShoppingCart())
    }

    @VisibleForTesting
    fun buildShippingList(cart: ShoppingCartV4) {
        val resultList = mutableListOf<ShippingRadioWrapper>()
        val displayShippingTypes = cart.shoppingCartData?.checkoutType?.displayShippingTypeList ?: emptyList()
        val selectedShippingTypeGroup = cart.shoppingCartData?.selectedCheckoutShippingTypeGroup

        // Oversea types are split into one entry per delivery type. Each entry gets a new
        // DisplayShippingType holding just that delivery, with the delivery's fee as its total,
        // the parent's promotions and no recommend flag, and it takes its selection from the
        // delivery itself.
        displayShippingTypes.forEach { shippingType ->
            if (ShippingProfileType.from(shippingType.shippingProfileTypeDef) ==
                ShippingProfileType.Oversea
            ) {
                shippingType.deliveryTypeList.forEach { delivery ->
                    val displayList = DisplayShippingType().apply {
                        shippingProfileTypeDef = delivery.shippingProfileTypeDef
                        totalFee = delivery.fee
                        isRecommand = false
                        payShippingPromotionList = shippingType.payShippingPromotionList
                        deliveryTypeList = arrayListOf<DeliveryType>().apply {
                            add(delivery)
                        }
                    }
                    val shippingWrapper = ShippingRadioWrapper(displayList).also {
                        it.isSelected = delivery.isSelected
                    }
                    resultList.add(shippingWrapper)
                }
            } else {
                // Other types are selected when their profile type matches the selected group and
                // the group has either no area id or the same one; with a null area id every type
                // of that profile is marked, so more than one can be selected.
                val shippingWrapper = ShippingRadioWrapper(shippingType).also {
                    it.isSelected = (
                        selectedShippingTypeGroup?.let {
                            it.shippingProfileTypeDef == shippingType.shippingProfileTypeDef &&
                                (
                                    it.shippingAreaId == null ||
                                        it.shippingAreaId == shippingType.shippingAreaId
                                    )
                        } == true
                        )
                }
                resultList.add(shippingWrapper)
            }
        }

        view.showShippingTypes(resultList)
    }

    /**
     * Marks a pay type selected when its statistics type equals the selected group's. For
     * CreditCardInstallment the installment id must match too: with options of ids 3 and 6 and 6
     * selected, only the second is marked. With no selected group nothing is marked.
     */
    @VisibleForTesting
    fun buildPaymentList(cart: ShoppingCartV4) {
        val resultList = mutableListOf<PaymentTypeItem>()
        val displayPayTypes = cart.shoppingCartData?.checkoutType?.displayPayTypeList ?: emptyList()
        val selectedPayType = cart.shoppingCartData?.selectedCheckoutPayTypeGroup

        displayPayTypes.forEach { payType ->
            val payTypeItem = PaymentTypeItem(payType).also {
                it.isSelected = when (selectedPayType) {
                    null -> false
                    else -> when {
                        selectedPayType.statisticsTypeDef != payType.statisticsTypeDef -> false
                        "CreditCardInstallment" == selectedPayType.statisticsTypeDef -> {
                            // 分期方式相同时才会被选中
                            selectedPayType.installmentType.id == payType.installmentType.id
                        }
                        else -> true
                    }
                }
            }
            resultList.add(payTypeItem)
        }

        view.showPaymentTypes(resultList)
    }

    override fun refresh() {
        // Branches on the ShoppingCartAction ordinal
        when (store.dataManager.getStatus().ordinal) {
            // Ordinal 0 re-renders the cart already held by the data manager without a request;
            // ordinal 2 switches the status to FromJson before reloading through the loader.
            0 -> renderCart(getShoppingCart())
            1 -> view.showWarning("")
            2 -> {
                store.dataManager.setStatus(ShoppingCartAction.FromJson)
                loadCart()
            }
            else -> Unit
        }
    }

    /**
     * Each select method counts the choice, stores it in the data manager, redraws its list from
     * the local cart right away and then reloads; a reload answered with ordinal 15 renders every
     * list again.
     */
    override fun selectPaymentOption(position: Int) {
        choosePayID += 1
        store.dataManager.selectPayType(position)
        buildPaymentList(getShoppingCart())
        loadCart()
    }

    override fun selectShippingOption(position: Int) {
        chooseShipID += 1
        store.dataManager.selectCheckoutShippingType(position)
        buildShippingList(getShoppingCart())
        loadCart()
    }

    override fun selectDeliveryOption(position: Int) {
        chooseShipID += 1
        // Delivery choices redraw the shipping list as well, because Oversea deliveries are listed
        // there as separate shipping entries.
        store.dataManager.selectDeliveryType(position)
        buildShippingList(getShoppingCart())
        loadCart()
    }

    override fun submitCheckout() {
        val statisticsTypeDef =
            getShoppingCart().shoppingCartData?.selectedCheckoutPayTypeGroup?.statisticsTypeDef
        // A missing or unknown pay type makes from return null, which ends the submit before any
        // request.
        val payment = StatisticsTypeDef.from(statisticsTypeDef) ?: return
        val title = getShoppingCart().shoppingCartData?.selectedCheckoutPayTypeGroup?.displayName ?: ""
        val paymentName: String?
        val currentUnitID: Int

        // Branches on the StatisticsTypeDef ordinal
        when (payment.ordinal) {
            // Only these four ordinals map to a configured payment unit; every other pay type
            // leaves paymentName null and skips the availability check below.
            9 -> {
                currentUnitID = store.getPaymentId(PaymentType.PXPay)
                paymentName = store.getPaymentName(PaymentType.PXPay)
            }

            10 -> {
                currentUnitID = store.getPaymentId(PaymentType.JKOPay)
                paymentName = store.getPaymentName(PaymentType.JKOPay)
            }

            12 -> {
                currentUnitID = store.getPaymentId(PaymentType.PayMe)
                paymentName = store.getPaymentName(PaymentType.PayMe)
            }

            5 -> {
                currentUnitID = store.getPaymentId(PaymentType.Line)
                paymentName = store.getPaymentName(PaymentType.Line)
            }

            else -> {
                currentUnitID = 0
                paymentName = null
            }
        }

        // The check is also skipped when AppSettings has no such unit, since getPaymentName then
        // returns null. When the view reports the unit unavailable, the chosen group's title and
        // the unit name are shown and nothing is sent.
        if (paymentName != null && !view.isPaymentAvailable(paymentName, currentUnitID)) {
            view.showPaymentUnavailable(title, paymentName)
            return
        }

        val data = store.dataManager.getCheckoutJson()
        // Sends the data manager's checkout JSON with checkInternet composed in before
        // subscribing; the reply's ReturnCode ordinal picks how the view reacts.
        val d = TorlaNixApiClient.requestPayProcess(data)
            .compose(Helpers.checkInternet<ReturnCode>())
            .subscribeWith(
                ObserverFactory.create<ReturnCode> { returnCode ->
                    // Branches on the ApiReturnCode ordinal
                    when (ApiReturnCode.from(returnCode.ReturnCode)?.ordinal) {
                        // The web step (the page at returnCode.Data) follows a success as well as a
                        // refused pay type; these branches include the current selection counters
                        // and the selected pay type.
                        1, 15 -> {
                            // The cart is read again when the reply arrives, so the pay type
                            // reported is the one selected at that moment.
                            val statType = getShoppingCart().shoppingCartData.selectedCheckoutPayTypeGroup.statisticsTypeDef
                            view.showPaymentApiError(returnCode, statType, choosePayID, chooseShipID)
                        }

                        5 -> {
                            val statType = getShoppingCart().shoppingCartData.selectedCheckoutPayTypeGroup.statisticsTypeDef
                            view.showApiError(returnCode, statType, choosePayID, chooseShipID)
                        }

                        2 -> view.showWarning("")
                        6 -> view.showErrorDialog(returnCode.Message)
                        else -> {
                            // Do nothing.
                        }
                    }
                },
            )
        // Kept in the store's composite so that detach can dispose it if the screen goes away
        // before the reply arrives.
        store.disposables.compositeDisposable.add(d)
    }

    override fun detach() {
        // clear disposes every pending pay request but leaves the composite usable for later
        // submits.
        store.loader?.cancel()
        store.disposables.compositeDisposable.clear()
    }

    fun getShoppingCart(): ShoppingCartV4 {
        // Falls back to a new empty cart instead of null, so callers never need a null check on
        // the cart itself.
        return store.dataManager.shoppingCart ?: ShoppingCartV4()
    }
}
