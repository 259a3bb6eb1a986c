/*
 * Hosts a web page where the user picks a store for trading points for a coupon, and exposes
 * itself to the page script as android. The page posts its choice through SEND_LOCATION_DATA, and
 * the fragment fetches that location's detail. If the store still exists and is visible, it asks
 * for confirmation, and confirming calls exchangeCouponOffline, whose result
 * CouponExchangeSubscriber handles. All requests share one composite disposable, which is cleared
 * on stop.
 */
package app.coupon.selectstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.torlanix.data.model.newo2o.LocationDetailListResponse
import com.torlanix.web.WebViewContentActivity

import app.shop.salepage.ApiReturnCode
import app.config.AppSettings
import app.coupon.filter.CouponStrings
import app.coupon.exchange.ECouponModel
import app.coupon.manager.CouponErrorHandler
import app.coupon.manager.CouponManager
import helper.LoginHelper
import app.rx.observers.ApiSubscriber
import app.rx.observers.CompositeDisposableHelper
import app.ui.navigation.NavigationHelper
import app.webview.BaseWebViewFragment
import app.webview.model.SendLocationData
import app.widget.CollectionUtils

class CouponSelectStoreFragment : BaseWebViewFragment() {

    /**
     * Issues both the location lookup and the exchange request, and is built with the app version.
     */
    private val couponRepository = CouponErrorHandler(AppSettings.INSTANCE.getAppVersion())
    /**
     * Collects every request subscription so onStop can cancel them together.
     */
    private val disposables = CompositeDisposableHelper()
    /**
     * Delegated to CollectionUtils.lazyOf with the argument loader, and CouponExchangeSubscriber
     * reads and updates this same property after a successful exchange.
     */
    internal val coupon: ECouponModel by CollectionUtils.lazyOf(CouponArgumentLoader())

    // Exposes the base page URL to the store-miss dialog listener.
    internal val pageUrl get() = url

    /**
     * Parses the JSON stored under the select-store coupon argument key into an ECouponModel with
     * Gson.
     */
    private inner class CouponArgumentLoader : () -> ECouponModel {
        override fun invoke(): ECouponModel = Gson().fromJson(arguments?.getString("arg_coupon_select_store_web_view_coupon"), ECouponModel::class.java)
    }

    /**
     * Called from the page script to close the hosting activity.
     */
    @JavascriptInterface
    fun FINISH_WEBVIEW() {
        activity?.finish()
    }

    override fun createWebViewClient(): WebViewClient = CouponWebViewClient()

    /**
     * Hides progress once the page finishes loading or a load error is reported, so the spinner
     * from onActivityCreated does not stay up.
     */
    inner class CouponWebViewClient : BaseWebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgress()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            hideProgress()
        }
    }

    /**
     * The page sends JSON with couponId, pointCost, locationId, pointText and couponText. The store
     * is looked up first, before any confirmation is shown.
     */
    @JavascriptInterface
    fun SEND_LOCATION_DATA(jsonString: String) {
        val sendLocationData = Gson().fromJson<SendLocationData>(jsonString, SendLocationData::class.java)
        showProgress()
        // Looks up only the one posted locationId, wrapped as a single-element collection and
        // capped by the configured max item count; progress stays up until onResponse or onError
        // hides it.
        disposables.compositeDisposable.add(couponRepository.getLocationDetailList(AppSettings.INSTANCE.getMaxItemCount(), CollectionUtils.asSingle(sendLocationData.locationId))
                .subscribeWith(object : ApiSubscriber<Any?>() {
                    override fun onError(e: Throwable?) {
                        LoginHelper.handleError(e)
                        hideProgress()
                    }

                    override fun onNext(response: Any?) {
                        onResponse(response, sendLocationData)
                    }
                }))
    }

    /**
     * With web history, back navigates inside the page. Otherwise it shows a cancelable leave
     * dialog and returns true, so the press counts as handled and the screen is not closed
     * directly.
     */
    override fun onBackPressed(): Boolean {
        return if (webView?.canGoBack() == true) {
            super.onBackPressed()
        } else {
            NavigationHelper.showAlertDialogCancelable(context, null,
                    getString(CouponStrings.coupon_select_store_leave_dialog_msg),
                    getString(CouponStrings.coupon_select_store_btn_continue), CouponLeaveDialogListener,
                    getString(CouponStrings.coupon_select_store_btn_leave),
                    CategoryTabSelectedListener(this), true, null)
            true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showProgress()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        actionBarTitle = getString(CouponStrings.coupon_select_store_title)
        setActionBarTitle(actionBarTitle)
        (context as? WebViewContentActivity)?.setActionButtonsVisible(false, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Registers this fragment as the page's android object, exposing FINISH_WEBVIEW and
        // SEND_LOCATION_DATA to its script.
        requireWebView().addJavascriptInterface(this, "android")
        return view
    }

    override fun onStop() {
        super.onStop()
        // RxJava clear disposes pending lookups and exchanges so their callbacks stop, yet the
        // container stays usable for requests made after the fragment restarts.
        disposables.compositeDisposable.clear()
    }

    /**
     * Picks the dialog from the lookup result. A non-success code or empty data shows the server
     * message, a deleted or invisible first store shows the store-miss error, and otherwise the
     * exchange confirmation opens. A null response shows nothing, and progress is hidden in every
     * case.
     */
    private fun onResponse(response: Any?, sendLocationData: SendLocationData) {
        val response = response as LocationDetailListResponse?
        if (response != null) {
            when {
                // The empty check sits in this first branch, so the later branches never read
                // data[0] from an empty list.
                response.returnCode != ApiReturnCode.API0001.name || response.data.isEmpty() -> {
                    NavigationHelper.showOkDialog(context, response.message, null)
                }
                response.data[0].isDelete || response.data[0].isInvisible -> {
                    NavigationHelper.showOkDialog(context,
                            getString(CouponStrings.coupon_select_store_store_miss_error),
                            CouponStoreMissDialogListener(this, response))
                }
                else -> {
                    showExchangeConfirm(this, sendLocationData.couponId, sendLocationData.pointCost,
                            response, sendLocationData.pointText, sendLocationData.couponText)
                }
            }
        }
        hideProgress()
    }

    /**
     * Sends the exchange with the Offline source plus the chosen store's code and name;
     * CouponExchangeSubscriber handles the result and hides progress.
     */
    internal fun exchangeCouponOffline(couponId: Int, pointCost: Int, outerLocationCode: String, storeName: String) {
        showProgress()
        disposables.compositeDisposable.add(couponRepository.exchangePointCoupon(AppSettings.INSTANCE.getMaxItemCount(), couponId,
                pointCost, outerLocationCode, storeName, CouponManager.Source.Offline.name)
                .subscribeWith(CouponExchangeSubscriber(this)))
    }

    companion object {
        /**
         * Builds the confirmation from the first store in the response, turning a null outer
         * location code into an empty string. Cancel gets no listener, while OK hands everything
         * to CouponStoreSelectDialogListener.
         */
        private fun showExchangeConfirm(couponSelectStoreWebViewFragment: CouponSelectStoreFragment, couponId: Int, pointCost: Int,
                                        locationDetail: LocationDetailListResponse, pointText: String, couponText: String) {
            val storeName = locationDetail.data[0].name
            val outerLocationCode = locationDetail.data[0].outerLocationCode.orEmpty()
            NavigationHelper.showTwoButtonDialog(
                    couponSelectStoreWebViewFragment.context,
                    couponSelectStoreWebViewFragment.getString(CouponStrings.coupon_point_exchange_list_point_to_exchange, pointText, couponText),
                    true,
                    couponSelectStoreWebViewFragment.getString(CouponStrings.coupon_point_exchange_list_ok),
                    CouponStoreSelectDialogListener(couponSelectStoreWebViewFragment, couponId, pointCost,
                            outerLocationCode, storeName),
                    couponSelectStoreWebViewFragment.getString(CouponStrings.coupon_point_exchange_list_cancel),
                    null
            )
        }
    }
}
