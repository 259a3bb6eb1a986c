package com.torlanix.module.shoppingcart.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.callback.ErrorCallback
import app.config.AppSettings
import app.data.shoppingcart.ShoppingCartCallback
import app.data.shoppingcart.ShoppingCartDataManager
import app.main.core.rx.RxSchedulers
import app.main.core.util.BackPressHandler
import app.main.core.util.ui.showOkDialog
import app.main.module.shoppingcart.R
import app.main.module.shoppingcart.ui.ShoppingCartBaseFragment
import app.main.module.shoppingcart.ui.ShoppingCartHost
import app.main.module.shoppingcart.ui.checksalepage.extra.BuyExtraHelper
import app.main.module.shoppingcart.ui.checksalepage.extra.ThresholdExtraHelper
import app.rx.observers.ApiSubscriber
import app.shop.module.shoppingcart.ShoppingCartComponent
import app.shop.module.shoppingcart.di.ShoppingCartModule
import app.shop.module.shoppingcart.service.ShoppingCartErrorListener
import app.shoppingcart.checkout.CheckSalePageFragment
import app.util.DeviceInfo
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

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

    /** The cart request running, dropped by cancel. */
    private val requests = CompositeDisposable()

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
        request(TorlaNixApiClient.instance.shoppingCartService.getShoppingCart(AppSettings.instance.shopId), callback, null)
    }

    override fun load(callback: ShoppingCartCallback, errorCallback: ErrorCallback) {
        val checkoutJson = dataManager.getCheckoutJson()
        request(
            TorlaNixApiClient.instance.shoppingCartService.refreshShoppingCart(AppSettings.instance.shopId, checkoutJson),
            callback, errorCallback
        )
    }

    private fun request(cart: Flowable<ShoppingCartV4>, callback: ShoppingCartCallback, errorCallback: ErrorCallback?) {
        requests.add(
            cart.compose(RxSchedulers.applyFlowableSchedulers())
                .subscribeWith(object : ApiSubscriber<ShoppingCartV4>() {
                    override fun onNext(shoppingCartV4: ShoppingCartV4) {
                        // the answer is the stored cart the steps read and edit from now on
                        if (shoppingCartV4.shoppingCartData != null) {
                            dataManager.saveJson(DeviceInfo.gson.toJson(shoppingCartV4))
                        }
                        callback.onSuccess(shoppingCartV4)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorCallback?.onError()
                    }
                })
        )
    }

    override fun cancel() {
        requests.clear()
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
        requests.dispose()
        super.onDestroy()
    }
}
