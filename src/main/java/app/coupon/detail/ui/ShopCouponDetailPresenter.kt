/*
 * Loads one coupon's detail through the data source and picks the view callbacks to call from its
 * kind, its take and usage status and the login state. After a load, taking the coupon goes
 * through setCouponItem, which runs automatically once when autoTake is set and the user is logged
 * in. Rx subscriptions are collected in a CompositeDisposable and coroutines run under one Job,
 * and clear() stops both. generateBarcode shortens the share URL on the IO dispatcher, then shares
 * on the main thread.
 */
package app.coupon.detail.ui

import android.content.Context
import app.core.url.ShortUrlRequest
import app.core.url.UtmParams
import app.coupon.filter.CouponFilter
import app.share.builder.ShareBuilder
import app.startup.TorlaNixApp
import app.startup.SearchStrings
import com.torlanix.data.model.php.PhpCouponItem
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import helper.LoginHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ShopCouponDetailPresenter(private val view: CouponUseListener, private val dataSource: CouponDataSource, private val couponId: Int, private var autoTake: Boolean = false) : CouponUseView {

    private val disposables = CompositeDisposable()
    private var couponItem: PhpCouponItem? = null
    private val job by lazy { Job() }

    override val serialCount: Int
        get() = couponId

    override val isFamilyType: Boolean
        get() = autoTake

    override val isUsable: Boolean
        get() = LoginHelper.isLoggedIn()

    override fun setProgressVisible(visible: Boolean) {
        // Sets the autoTake flag that the next showLoading consumes.
        autoTake = visible
    }

    override fun showLoading() {
        view.onEmpty()

        // The subscription is added to disposables so that clear() drops it if the screen goes
        // first.
        val disposable = dataSource.fetchCouponDetail(couponId)
            .subscribeWith(LoginHelper.subscriber { list ->
                view.onDone()

                // Only the first feed entry is used; an empty feed goes to onUseClicked instead.
                if (list.feed.size > 0) {
                    val item: PhpCouponItem = list.feed[0]
                    couponItem = item

                    if (item.coupon != null) {
                        val kind = LoginHelper.toLowerCase(item.coupon.kind)
                        // Kinds are lowercased before comparing, so "VIP" and "vip" both match.
                        if (kind == "opencard"
                            || kind == "birthday"
                            || kind == "vip"
                            || kind == "locationwizard"
                        ) {
                            view.onRefresh()
                        }
                    }

                    // A null coupon makes this compare null with 0, which is false, so onClose is
                    // skipped.
                    if (item.coupon?.type_id == 0) {
                        view.onClose()
                    }

                    val kind = LoginHelper.toLowerCase(item.coupon?.serial_number_origin_type ?: "")
                    if (kind == "familyfamiport" || kind == "familycoupon") {
                        view.onBackPressed()
                    }

                    // Both calls run for every loaded item, before any branch below.
                    view.onCouponExpired(item)
                    view.onCouponRedeemed(item)

                    val isCardType = if (item.coupon != null) {
                        val type = LoginHelper.toLowerCase(item.coupon.kind)
                        type == "opencard"
                            || type == "birthday"
                            || type == "vip"
                            || type == "locationwizard"
                    } else {
                        false
                    }

                    // The first matching branch wins. Example: a taken, unused "vip" coupon hits
                    // this first branch, not the taken checks. A null coupon fails every check and
                    // ends at onCouponTakeable.
                    if (isCardType && item.coupon?.user_usage_status != true) {
                        view.onCouponLoaded(item)
                    } else {
                        if (LoginHelper.isLoggedIn() && item.coupon?.user_take_status == true && item.coupon?.user_usage_status == true) {
                            view.onCouponClicked(item)
                        } else if (LoginHelper.isLoggedIn() && item.coupon?.user_take_status == true) {
                            view.onCouponLoaded(item)
                        } else if (item.coupon?.type_id == 1 && item.coupon.count_limit <= item.coupon.usage_limit) {
                            view.onCouponUnavailable()
                        } else if (LoginHelper.toLowerCase(item.coupon?.kind ?: "") == "appfirstdownload" && (dataSource.isFirstDownloadPicked() || !CouponFilter.isValidPeriod(item))) {
                            view.onShowCouponCode()
                        } else {
                            view.onCouponTakeable()
                        }
                    }

                    if (LoginHelper.isLoggedIn() && autoTake) {
                        // Cleared before taking, so a later reload does not take again.
                        autoTake = false

                        // Only an explicit false triggers the take; a null status or a null coupon
                        // does not.
                        if (item.coupon?.user_take_status == false) {
                            setCouponItem(item)
                        }
                    }
                } else {
                    view.onUseClicked()
                }
            })
        disposables.add(disposable)
    }

    override fun setCouponItem(item: PhpCouponItem) {
        view.onEmpty()

        val disposable = dataSource.takeCoupon(couponId)
            .subscribeWith(LoginHelper.subscriber { couponTakeStatus ->
                view.onDone()
                // A null result does nothing beyond onDone.
                if (couponTakeStatus == null) {
                    //nothing
                } else if (couponTakeStatus.status == "success") {
                    // Marks the item taken locally, without fetching the detail again.
                    item.coupon?.user_take_status = true
                    view.onCouponDetailShown(item)

                    if (LoginHelper.toLowerCase(item.coupon?.kind ?: "").equals("appfirstdownload")) {
                        dataSource.markFirstDownloadPicked(item)
                    }
                } else {
                    //shown coupon code when take coupon fail
                    val type = item.coupon?.kind ?: ""
                    // The return code is compared case-insensitively. Every failed take, this case
                    // included, still passes msg to onSerialNumberCopied.
                    if (LoginHelper.toLowerCase(type).equals("appfirstdownload") && "APIC2001".equals(couponTakeStatus.ReturnCode, ignoreCase = true)) {
                        dataSource.markFirstDownloadPicked(item)
                        view.onShowCouponCode()
                    }
                    val msg: String = couponTakeStatus.msg
                    view.onSerialNumberCopied(msg)
                }
            })
        disposables.add(disposable)
    }

    override fun translateCode(code: String): String {
        try {
            // Parses and formats with the same resource pattern and the default locale; a
            // ParseException returns the input unchanged.
            val sdf = SimpleDateFormat(TorlaNixApp.getAppContext().getString(SearchStrings.date_format_yyyy_mm_dd_1), Locale.getDefault())
            val date = sdf.parse(code)
            return SimpleDateFormat(TorlaNixApp.getAppContext().getString(SearchStrings.date_format_yyyy_mm_dd_1), Locale.getDefault()).format(date)
        } catch (ignored: ParseException) {
        }

        return code
    }

    override fun clear() {
        // clear() rather than dispose() keeps the container usable for later subscriptions.
        disposables.clear()
        // The Job is lazy, so the first clear creates it; a coroutine launched under the cancelled
        // Job is cancelled before its body runs.
        job.cancel()
    }

    override fun getCouponItem(): PhpCouponItem? {
        return couponItem
    }

    /**
     * The campaign value is the detail label plus the id, e.g. couponId 42 gives the suffix
     * "[-42]". Any exception while shortening or sharing ends the loading state on the main thread.
     */
    override fun generateBarcode(context: Context, title: String, shareUrl: String, couponId: Int) {
        view.onLoading()
        // Running under job lets clear() cancel the network call.
        CoroutineScope(job + Dispatchers.IO).launch {
            try {
                var url = shareUrl
                // The three UTM values come from string resources, and the last carries the
                // campaign suffix.
                url = LoginHelper.createShortUrl(ShortUrlRequest(url, UtmParams(
                    context.getString(SearchStrings.fa_utm_app_sharing),
                    context.getString(SearchStrings.fa_utm_cpc),
                    context.getString(SearchStrings.fa_coupon_detail) + "[-" + couponId + "]"
                )))

                // Switches to the main thread because the view and the share sheet must be touched
                // there.
                withContext(Dispatchers.Main) {
                    view.onError()
                    ShareBuilder().apply {
                        this.description = title
                        this.link = url
                    }.build().share(context)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    view.onError()
                }

            }
        }
    }

}
