/*
 * Turns the display-settings result into the entry's visibility. The entry shows only when
 * IsShowPointExchangeECoupon is true, and a failed request hides it just as a false flag does.
 */
package coupon.exchange

import com.torlanix.data.model.memberzone.VIPMemberDisplaySettingsData
import io.reactivex.observers.DisposableSingleObserver

internal class PointExchangeEntryObserver(private val presenter: PointExchangeEntryPresenter) : DisposableSingleObserver<VIPMemberDisplaySettingsData>() {

    override fun onSuccess(vipMemberDisplaySettingsData: VIPMemberDisplaySettingsData) {
        if (vipMemberDisplaySettingsData.IsShowPointExchangeECoupon) {
            presenter.view.show()
        } else {
            presenter.view.hide()
        }
    }

    override fun onError(e: Throwable) {
        presenter.view.hide()
    }
}
