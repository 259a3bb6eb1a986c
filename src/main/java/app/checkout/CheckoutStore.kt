/*
 * Holds the state the presenter shares across calls: the cart data manager, the loader set through
 * setLoader and the disposables for pay requests. Payment lookups go through AppSettings, and an
 * unknown unit gives a null name or an id of 0.
 */
package app.checkout

import e.a.a.a.clicks.CheckoutLoader
import app.config.AppSettings
import app.config.payment.PaymentType
import app.data.shoppingcart.ShoppingCartDataManager
import app.rx.observers.CompositeDisposableHelper

class CheckoutStore(internal val dataManager: ShoppingCartDataManager) {
    internal var loader: CheckoutLoader? = null
    internal val disposables = CompositeDisposableHelper()

    fun getPaymentName(payment: PaymentType): String? {
        return AppSettings.instance.findUnitByEnum(payment)?.name
    }
    fun getPaymentId(payment: PaymentType): Int {
        return AppSettings.instance.findUnitByEnum(payment)?.id ?: 0
    }
}
