/*
 * Runs once before the tab bar is drawn and removes itself. It offsets both dropdowns by the bar's
 * measured height, and returning true lets drawing proceed.
 */
package app.search

import android.view.ViewTreeObserver

class TabBarPreDrawListener(val fragment: SearchResultFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        fragment.tabBar.viewTreeObserver.removeOnPreDrawListener(this)
        val offsetY = fragment.tabBar.measuredHeight
        fragment.filterLayout.setOffset(offsetY)
        fragment.orderLayout.setOffset(offsetY)
        return true
    }
}
