/*
 * Supplies a ViewPager with one fragment per CouponPage, created by class name with that page's
 * arguments bundle, and uses the page title as the tab caption.
 */
package coupon.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * An adapter to provide pages to a [ViewPager].
 */
class CouponPagerAdapter(
        private val activity: FragmentActivity,
        fragmentManager: FragmentManager,
        private val tabs: ArrayList<CouponPage>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return Fragment.instantiate(activity, tabs[position].fragmentClassName, tabs[position].arguments)
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged treat all current pages as changed, so none
     * keep their old slot.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].title
    }
}
