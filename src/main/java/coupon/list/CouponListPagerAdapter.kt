package coupon.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class CouponListPagerAdapter(
    private val activity: FragmentActivity,
    fm: FragmentManager,
    private val items: ArrayList<CouponListTabItem>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        // Each call creates a fresh instance with no arguments, so the named class needs a public
        // no-argument constructor.
        return Fragment.instantiate(activity, items[position].fragmentName)
    }

    /*
    When notifyDataSetChanged() is called, the ViewPager will compare if the instantiated item returned from instantiateItem()
    is still the one that would be returned from getItem(). If it is a different item, it will be removed and getItem() will be called for that position.
     */
    override fun getItemPosition(`object`: Any): Int {
        // Every page counts as changed, so notifyDataSetChanged rebuilds all pages through
        // getItem.
        return FragmentPagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].title
    }
}
