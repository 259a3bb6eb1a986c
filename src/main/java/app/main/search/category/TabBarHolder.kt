package app.main.search.category

import android.content.Context
import android.widget.LinearLayout

/** A list's tab bar (its filter buttons): it slides away while the list scrolls down and comes back on scrolling up. */
class TabBarHolder {
    var tabBar: LinearLayout? = null

    fun onScrollDown(context: Context) {
        tabBar?.let { if (it.translationY == 0f) it.animate().translationY(-it.height.toFloat()).start() }
    }

    fun onScrollUp(context: Context) {
        tabBar?.let { if (it.translationY != 0f) it.animate().translationY(0f).start() }
    }
}
