/*
 * Requests the display settings and lets PointExchangeEntryObserver show or hide the view from the
 * result, keeping the subscription in the helper's composite.
 */
package coupon.exchange

import app.coupon.manager.CouponManager
import app.rx.observers.CompositeDisposableHelper

internal class PointExchangeEntryPresenter(
        private val couponManager: CouponManager,
        val view: PointExchangeEntryView,
        private val compositeDisposableHelper: CompositeDisposableHelper) : PointExchangeEntryContract {

    override fun loadEntry() {
        compositeDisposableHelper.compositeDisposable.add(
                couponManager.getDisplaySettings().subscribeWith(PointExchangeEntryObserver(this)))
    }

    override fun clear() {
        // Unlike dispose(), clear() leaves the composite usable for a later loadEntry.
        compositeDisposableHelper.compositeDisposable.clear()
    }
}
