/*
 * Keeps tab colours in step with selection: a selected tab gets the fragment's colouring for its
 * position, an unselected tab's view turns transparent, and reselecting does nothing.
 */
package app.promotion.cart

import com.google.android.material.tabs.TabLayout
import com.torlanix.module.promotion.R

class PromotionTabSelectedListener(private val fragment: PromotionDetailFragment) :
    TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.applyTabColor(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabView = fragment.getTabViewAt(fragment.tabLayout, tab.position)
        tabView?.setBackgroundColor(fragment.mContext.resources.getColor(R.color.transparent))
    }
}
