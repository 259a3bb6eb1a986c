package app.referee

import app.sidebar.item.ISidebarItem
import app.sidebar.item.SidebarNavigateItem

/** Finds the rows that carry a badge in the sidebar's list (the same list instance the presenter fills). */
class SidebarBadgeHelper(val sidebarList: ArrayList<ISidebarItem>) {

    /** The e-coupon row (the store section's coupon list), or -1. */
    fun getECouponPosition(): Int =
        sidebarList.indexOfFirst { it is SidebarNavigateItem && it.destination == "CouponListDestinationStore" }

    fun getPositionByTitle(title: String): Int = sidebarList.indexOfFirst { it.title == title }
}
