package com.torlanix.module.shoppingcart.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.callback.ErrorCallback
import app.config.AppSettings
import app.core.feature.coupon.data.CartManager
import app.data.shoppingcart.ShoppingCartCallback
import app.data.shoppingcart.ShoppingCartDataManager
import app.main.core.util.BackPressHandler
import app.main.core.util.ui.showOkDialog
import app.main.module.shoppingcart.R
import app.main.module.shoppingcart.ui.ShoppingCartBaseFragment
import app.main.module.shoppingcart.ui.ShoppingCartHost
import app.main.module.shoppingcart.ui.checksalepage.extra.BuyExtraHelper
import app.main.module.shoppingcart.ui.checksalepage.extra.ThresholdExtraHelper
import app.rx.observers.CompositeDisposableHelper
import app.shop.module.shoppingcart.ShoppingCartComponent
import app.shop.module.shoppingcart.di.ShoppingCartModule
import app.shop.module.shoppingcart.service.ShoppingCartErrorListener
import app.shoppingcart.checkout.CheckSalePageFragment
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail

/**
 * The cart: its steps (the cart's sale pages, then checkout and delivery, then the web checkout)
 * are fragments in shoppingcart_content_frame, each pushed over the one before. The activity loads
 * the member's cart for them and keeps each answer as the stored cart the steps edit.
 */
class ShoppingCartActivity : AppCompatActivity(), ShoppingCartHost, ShoppingCartErrorListener {

    /** The shop's display settings of the pay and shipping types; none are loaded (null: the defaults). */
    var shippingTypeDisplaySettings: List<ShopShippingTypeDisplaySettingDetail>? = null
    var payTypeDisplaySettings: List<ShopPayTypeDisplaySettingDetail>? = null

    private lateinit var buyExtraHelper: BuyExtraHelper
    private lateinit var thresholdExtraHelper: ThresholdExtraHelper

    /** The cart's fetches (each answer stored as the cart the steps edit); cancel drops the running one. */
    private val cart by lazy { CartManager(dataManager, CompositeDisposableHelper()) }

    private val dataManager: ShoppingCartDataManager
        get() = (ShoppingCartComponent.instance().module as ShoppingCartModule).dataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frame = FrameLayout(this)
        frame.id = R.id.shoppingcart_content_frame
        setContentView(frame)
        val shopId = AppSettings.instance.shopId
        buyExtraHelper = BuyExtraHelper(this, shopId)
        thresholdExtraHelper = ThresholdExtraHelper(this, shopId)
        if (savedInstanceState == null) {
            // a cart screen that opens shows the member's cart as the back end has it now
            dataManager.setStatus(ShoppingCartDataManager.ShoppingCartAction.GetShoppingCart)
            supportFragmentManager.beginTransaction()
                .add(R.id.shoppingcart_content_frame, CheckSalePageFragment(), CheckSalePageFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun getShoppingCart(callback: ShoppingCartCallback) {
        cart.retryFetchCart { callback.onSuccess(it) }
    }

    override fun load(callback: ShoppingCartCallback, errorCallback: ErrorCallback) {
        cart.fetchCart({ callback.onSuccess(it) }, { errorCallback.onError() })
    }

    override fun cancel() {
        cart.disposables.compositeDisposable.clear()
    }

    override fun getBuyExtraHelper(): BuyExtraHelper = buyExtraHelper

    override fun getThresholdExtraHelper(): ThresholdExtraHelper = thresholdExtraHelper

    override fun notifyStop() {
        cancel()
    }

    /** A step's warning: its message (if any) is shown, and the cart's first step is shown again, reloaded. */
    override fun onError(message: String) {
        if (message.isNotEmpty()) {
            showOkDialog(this, message, null)
        }
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val cart = supportFragmentManager.findFragmentById(R.id.shoppingcart_content_frame)
        (cart as? ShoppingCartBaseFragment)?.refreshCart()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(R.id.shoppingcart_content_frame)
        if (current is BackPressHandler && current.handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        cart.disposables.compositeDisposable.dispose()
        super.onDestroy()
    }
}
