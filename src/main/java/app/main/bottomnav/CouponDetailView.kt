package app.main.bottomnav

import androidx.lifecycle.Observer
import com.torlanix.views.NyBottomNavigationView

/** Shows the number of wish-list products (CouponDetailPresenter.liveData) on the trace tab's badge. */
class CouponDetailView(private val view: NyBottomNavigationView) : Observer<Int> {
    override fun onChanged(value: Int) {
        view.traceBadge.setBadgeNumber(value)
    }
}
