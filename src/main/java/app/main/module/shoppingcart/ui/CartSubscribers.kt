package app.main.module.shoppingcart.ui

import app.main.module.shoppingcart.callback.CountCallback
import app.main.module.shoppingcart.callback.DeleteItemCallback
import app.main.module.shoppingcart.callback.SuccessCallback
import app.main.module.shoppingcart.callback.UpdateQtyCallback
import app.config.AppSettings
import app.rx.observers.ApiSubscriber
import app.shop.salepage.ApiReturnCode
import app.shoppingcart.checkout.CartView
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.lang.ref.WeakReference

/**
 * The cart screen's requests. Each subscriber holds the cart view weakly: an answer that comes
 * after the screen has gone is dropped.
 */
private fun isSuccess(returnCode: ReturnCode): Boolean = ApiReturnCode.API0001.name == returnCode.ReturnCode

/** The cart's item count for the badge. */
class FetchCartSubscriber(view: CartView, private val callback: CountCallback) : ApiSubscriber<String>() {
    private val viewRef = WeakReference(view)

    override fun onNext(count: String) {
        if (viewRef.get() != null) {
            callback.onCountReceived(count)
        }
    }
}

/** A quantity change: the callback gets the answer, or the failure. */
class UpdateQtySubscriber(view: CartView, private val callback: UpdateQtyCallback) : ApiSubscriber<ReturnCode>() {
    private val viewRef = WeakReference(view)

    override fun onNext(returnCode: ReturnCode) {
        if (viewRef.get() != null) {
            callback.onReturnCode(returnCode)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (viewRef.get() != null) {
            callback.onError()
        }
    }
}

/** Taking an item out of the cart: on API0001 the callback goes on, else the view shows why. */
class DeleteItemSubscriber(view: CartView, private val callback: DeleteItemCallback) : ApiSubscriber<ReturnCode>() {
    private val viewRef = WeakReference(view)

    override fun onNext(returnCode: ReturnCode) {
        val view = viewRef.get() ?: return
        if (isSuccess(returnCode)) {
            callback.onDeleted(returnCode.Message)
        } else {
            view.stopLoading()
            view.showAlert(returnCode.Message ?: "")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        viewRef.get()?.stopLoading()
    }
}

/**
 * Moving a cart item to the favourites, once its sale page is known: the page is added to the
 * member's favourites, then the item is taken out of the cart.
 */
class FavoriteFlatMap(
    view: CartView,
    private val shopId: Int,
    private val salePageId: Int,
    private val saleProductSKUId: Int,
    private val salePageGroupSeq: Int,
    private val actionText: String?,
    private val actionType: Int
) : Function<SalePageV2Info, Publisher<ReturnCode>> {
    private val viewRef = WeakReference(view)

    override fun apply(info: SalePageV2Info): Publisher<ReturnCode> {
        if (viewRef.get() == null) {
            return Flowable.empty()
        }
        return TorlaNixApiClient.addFavorite(salePageId, shopId)
            .flatMap { added ->
                if (added == ApiReturnCode.API0001.name) {
                    TorlaNixApiClient.deleteShoppingCartItem(
                        shopId, salePageId, saleProductSKUId, salePageGroupSeq, actionText, actionType
                    )
                } else {
                    Flowable.just(ReturnCode().also { it.ReturnCode = added })
                }
            }
    }
}

/** The answer of a move to the favourites: on API0001 the callback goes on, else the view shows why. */
class FavoriteSubscriber(view: CartView, private val callback: SuccessCallback) : ApiSubscriber<ReturnCode>() {
    private val viewRef = WeakReference(view)

    override fun onNext(returnCode: ReturnCode) {
        val view = viewRef.get() ?: return
        if (isSuccess(returnCode)) {
            callback.onSuccess()
        } else {
            view.stopLoading()
            view.showAlert(returnCode.Message ?: "")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        viewRef.get()?.stopLoading()
    }
}

/** Before checkout, each sold-out sale page is looked up again (it may be back in stock). */
class SoldOutCheckFlatMap(view: CartView) : Function<SalePageList, Publisher<Pair<SalePageList, SalePageV2Info>>> {
    private val viewRef = WeakReference(view)

    override fun apply(salePage: SalePageList): Publisher<Pair<SalePageList, SalePageV2Info>> {
        val view = viewRef.get() ?: return Flowable.empty()
        view.showLoading()
        return TorlaNixApiClient.getSalePageInfo(salePage.salePageId, AppSettings.instance.shopId)
            .subscribeOn(Schedulers.io())
            .map { info -> Pair(salePage, info) }
    }
}

/** Each page of the sold-out list is taken out of the cart, so the order goes on without it. */
class SoldOutPriceFlatMap(view: CartView) : Function<Pair<SalePageList, SalePageV2Info>, Publisher<ReturnCode>> {
    private val viewRef = WeakReference(view)

    override fun apply(checked: Pair<SalePageList, SalePageV2Info>): Publisher<ReturnCode> {
        if (viewRef.get() == null) {
            return Flowable.empty()
        }
        val salePage = checked.first
        return TorlaNixApiClient.deleteShoppingCartItem(
            AppSettings.instance.shopId, salePage.salePageId, salePage.saleProductSKUId,
            salePage.salePageGroupSeq, "", 0
        ).subscribeOn(Schedulers.io())
    }
}

/** Goes on to checkout once every sold-out page is handled; a refused one stops it with the message. */
class SoldOutSubscriber(view: CartView, private val callback: SuccessCallback) : ApiSubscriber<ReturnCode>() {
    private val viewRef = WeakReference(view)
    private var failed = false

    override fun onNext(returnCode: ReturnCode) {
        if (!isSuccess(returnCode) && !failed) {
            failed = true
            val view = viewRef.get() ?: return
            AndroidSchedulers.mainThread().scheduleDirect {
                view.stopLoading()
                view.showAlert(returnCode.Message ?: "")
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        val view = viewRef.get() ?: return
        AndroidSchedulers.mainThread().scheduleDirect { view.stopLoading() }
    }

    override fun onComplete() {
        val view = viewRef.get() ?: return
        if (!failed) {
            AndroidSchedulers.mainThread().scheduleDirect {
                view.stopLoading()
                callback.onSuccess()
            }
        }
    }
}

