package app.main.bottomnav

import androidx.lifecycle.Observer
import com.torlanix.views.NyBottomNavigationView

/** Shows the cart's item count (CountRepository.count) on the cart tab's badge; 0, or no count loaded yet, hides it. */
class CategoryTabSelectedListener(private val view: NyBottomNavigationView) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        view.shoppingCartBadge.setBadgeNumber(value ?: 0)
    }
}
