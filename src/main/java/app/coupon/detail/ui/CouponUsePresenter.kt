/*
 * Loads a coupon's use status and routes it to a CouponUseView2. reload shows loading, then either
 * fetches the serial number in serial mode or uses the coupon at the current location. Both
 * results go through handleUseStatus before loading is hidden. The subscriptions live in one
 * CompositeDisposable that dispose clears. The class also acts as a CouponShareHost, exposing the
 * coupon id, the mode and a history page.
 */
package app.coupon.detail.ui

import androidx.annotation.VisibleForTesting
import helper.LoginHelper
import app.rx.observers.ActionObserver
import app.ui.navigation.NavigationHelper
import com.torlanix.R
import com.torlanix.data.model.php.PhpCouponUseStatus
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.disposables.CompositeDisposable

class CouponUsePresenter(private val view: CouponUseView2,
                         private val couponId: Int = 0,
                         private val serialMode: Boolean,
                         private val from: String,
                         private val repo: LazyAppService = LazyAppService()) : CouponShareHost {

    private val disposables = CompositeDisposable()

    override fun reload() {
        view.showLoading()
        if (serialMode) {
            disposables.add(TorlaNixApiClient.getCouponSerialNumber(couponId)
                    .composeChecked()
                    .subscribeWith(ActionObserver { phpCouponUseStatus ->
                        handleUseStatus(phpCouponUseStatus)
                        view.hideLoading()
                    }))
        } else {
            // The location is read at each reload and sent as latitude and longitude with the use
            // request.
            val geoPoint = repo.service.value.getLocation()
            disposables.add(TorlaNixApiClient.useCoupon(couponId, geoPoint.latitude, geoPoint.longitude)
                    .composeChecked()
                    .subscribeWith(ActionObserver { phpCouponUseStatus ->
                        handleUseStatus(phpCouponUseStatus)
                        view.hideLoading()
                    }))
        }
    }

    override fun dispose() = disposables.clear()

    @VisibleForTesting
    internal fun handleUseStatus(useStatus: PhpCouponUseStatus) {
        // Any status other than "success" goes straight to showUseResult.
        if (useStatus.status == "success") {
            val type: String = useStatus.coupon.serial_number_origin_type
            // Only these five normalized origin types show the status; any other type shows the
            // empty state, even on success.
            if (LoginHelper.normalize(type) == "torlanix" || LoginHelper.normalize(type) == "shop"
                    || LoginHelper.normalize(type) == "familyfamiport" || LoginHelper.normalize(type) == "familycoupon"
                    || LoginHelper.normalize(type) == "shopsinglecode") {
                view.showUseStatus(useStatus, serialMode)
                // After the status shows, familyfamiport also gets the use error and familycoupon
                // a retry; the other three types stop here. Example: a type normalizing to
                // "familycoupon" calls showUseStatus, then showRetry.
                when {
                    LoginHelper.normalize(type) == "familyfamiport" -> view.showUseError(useStatus)
                    LoginHelper.normalize(type) == "familycoupon" -> view.showRetry()
                }
            } else {
                view.showEmpty()
            }
        } else {
            view.showUseResult(useStatus)
        }
    }

    // CouponShareHost
    override val status: Int
        get() = couponId
    override val isActive: Boolean
        get() = serialMode
    /** The page the OK button opens once the coupon is shown: the member's coupon history. */
    override val title: String
        get() = NavigationHelper.appContext.getString(R.string.scheme_coupon_history)
}
