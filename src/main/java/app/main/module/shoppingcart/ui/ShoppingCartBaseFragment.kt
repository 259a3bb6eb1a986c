package app.main.module.shoppingcart.ui

import app.base.BaseFragment
import app.config.AppSettings
import app.data.shoppingcart.ShoppingCartDataManager
import app.shop.module.shoppingcart.ShoppingCartComponent
import app.shop.module.shoppingcart.di.ShoppingCartModule
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the cart steps' fragments: the shop, the member's cart as the app keeps it (the cart
 * module's data manager) and the step's requests, dropped when the fragment goes.
 */
abstract class ShoppingCartBaseFragment : BaseFragment() {

    /** The requests of the step; they are disposed with the fragment. */
    class RequestCache(@JvmField val disposables: CompositeDisposable)

    val providerCache = RequestCache(mCompositeDisposableHelper.compositeDisposable)

    val mIShoppingCartDataManager: ShoppingCartDataManager
        get() = (ShoppingCartComponent.instance().module as ShoppingCartModule).dataManager

    val shopId: Int
        get() = AppSettings.instance.shopId

    /** Loads the cart again (the host calls it when the member comes back to the step). */
    abstract fun refreshCart()
}
