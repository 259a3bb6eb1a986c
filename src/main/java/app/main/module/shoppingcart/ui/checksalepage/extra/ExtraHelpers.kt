package app.main.module.shoppingcart.ui.checksalepage.extra

import android.content.Context
import app.main.module.shoppingcart.ui.checksalepage.extra.listener.BuyExtraListener
import app.rx.observers.ApiSubscriber
import app.rx.observers.CompositeDisposableHelper
import com.torlanix.data.model.shoppingcart.v4.BuyExtraReturnCode
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList
import java.math.BigDecimal

/** The shop the offers are asked for and the requests still running. */
class ExtraRequestHolder(val shopId: Int) {
    val disposableHelper = CompositeDisposableHelper()
}

/** The listeners of one helper (the cart fragments showing its row). */
class ExtraListenerHolder<L> {
    val listeners: MutableList<L> = ArrayList()
}

/**
 * The cart's buy-extra offer ("add one of these"): the group of sale pages the back end offers,
 * loaded once per cart screen, and which of them the member looks at (selectedIndex, -1 none).
 */
class BuyExtraHelper(val context: Context, shopId: Int) {
    val requestHolder = ExtraRequestHolder(shopId)
    val listenerHolder = ExtraListenerHolder<BuyExtraListener>()
    var listener: BuyExtraListener? = null
    var salePageGroup: SalePageGroupList? = null
    var isEnabled = false
    var selectedIndex = -1
    var moduleName = ""

    fun onLoaded(group: SalePageGroupList?) {
        salePageGroup = group
        isEnabled = group?.salePageList?.isNotEmpty() == true
        if (isEnabled) {
            listenerHolder.listeners.forEach { it.insertBuyExtraItem() }
        }
    }
}

/** Shows the spend-threshold offer: how much more unlocks it and its sale pages. */
interface ThresholdView {
    fun showThreshold(group: SalePageGroupList?, unReachAmount: BigDecimal?)
}

/**
 * The cart's spend-threshold offer: sale pages that can be bought once the cart reaches an
 * amount; unReachAmount is what is still missing.
 */
class ThresholdExtraHelper(val context: Context, shopId: Int) {
    val requestHolder = ExtraRequestHolder(shopId)
    val listenerHolder = ExtraListenerHolder<ThresholdExtraListener>()
    var listener: ThresholdExtraListener? = null
    var thresholdView: ThresholdView? = null
    var salePageGroup: SalePageGroupList? = null
    var unReachAmount: BigDecimal? = null
    var isEnabled = false
    var selectedIndex = -1
    var moduleName = ""

    fun onLoaded(group: SalePageGroupList?) {
        salePageGroup = group
        isEnabled = group?.salePageList?.isNotEmpty() == true
        if (isEnabled) {
            thresholdView?.showThreshold(group, unReachAmount)
            listenerHolder.listeners.forEach { it.insertCartItem() }
        }
    }
}

/** Gets a loaded offer. */
interface ExtraCallback {
    fun onExtraLoaded(returnCode: BuyExtraReturnCode)
}

class BuyExtraCallback(private val helper: BuyExtraHelper) : ExtraCallback {
    override fun onExtraLoaded(returnCode: BuyExtraReturnCode) {
        helper.onLoaded(returnCode.Data)
    }
}

class ThresholdExtraCallback(private val helper: ThresholdExtraHelper) : ExtraCallback {
    override fun onExtraLoaded(returnCode: BuyExtraReturnCode) {
        helper.onLoaded(returnCode.Data)
    }
}

/** Subscribes to an offer request; an answer other than API0001 leaves the offer out. */
class ExtraSubscriber(
    private val requestHolder: ExtraRequestHolder,
    private val callback: ExtraCallback
) : ApiSubscriber<BuyExtraReturnCode>() {
    override fun onNext(returnCode: BuyExtraReturnCode) {
        if (returnCode.ReturnCode == "API0001") {
            callback.onExtraLoaded(returnCode)
        }
    }
}
