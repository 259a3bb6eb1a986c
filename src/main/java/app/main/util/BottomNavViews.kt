package app.main.util

import android.widget.TextView
import app.main.R
import app.main.bottomnav.BottomNavItem
import com.torlanix.views.NyBottomNavigationView

/** The icon of one tab of the bottom bar. */
fun findIconView(view: NyBottomNavigationView, item: BottomNavItem): TextView =
    view.findViewById<android.view.View>(item.value).findViewById(R.id.bottom_navigation_view_item_icon)
