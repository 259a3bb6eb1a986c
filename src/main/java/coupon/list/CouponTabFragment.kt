/*
 * Hosts a two-tab pager, coupon list then store coupon list, under a sliding tab bar, and logs a
 * view event for the tab in front. onCreateView builds the pages and picks the start tab from the
 * "des" argument. onResume replays onPageSelected for the current page, and logging there waits
 * until onViewStateRestored has set restored.
 */
package coupon.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.torlanix.base.views.toolbartab.SlidingTabLayout
import app.analytics.EventTracker
import app.coupon.filter.R
import app.coupon.storelist.StoreCouponListFragment
import app.base.BaseFragment

class CouponTabFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    /**
     * Did view are restored state?
     */
    private var restored: Boolean = false

    // index == 1 should be "STORE" tab
    private val storeTabIndex = 1

    internal lateinit var tabLayout: SlidingTabLayout
    private lateinit var viewPager: ViewPager
    lateinit var progressBar: ProgressBar

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle(R.string.coupon_area)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.shop_intro_tab_layout, container, false)

        tabLayout = rootView.findViewById(R.id.shop_intro_tabs)
        viewPager = rootView.findViewById(R.id.shop_intro_view_pager)
        progressBar = rootView.findViewById(R.id.shop_intro_progress_bar)
        progressBar.visibility = View.GONE

        // Add tab list
        val items = ArrayList<CouponListTabItem>()
        // The order here sets the page indexes: coupons at 0 and stores at 1, matching
        // storeTabIndex and the cases in onPageSelected.
        items.add(CouponListTabItem(CouponListFragment::class.java.name, getString(R.string.coupon_list_item_title)))
        items.add(CouponListTabItem(StoreCouponListFragment::class.java.name, getString(R.string.coupon_list_tag_store)))

        val adapter = CouponListPagerAdapter(requireActivity(), childFragmentManager, items)
        viewPager.adapter = adapter
        tabLayout.setViewPager(viewPager)

        // Destination tab from arguments (coupon, store)
        if ("store".equals(arguments?.getString("des") ?: "coupon", ignoreCase = true)) {
            viewPager.currentItem = storeTabIndex
        }

        // The listener is attached after currentItem is set, so the start-tab jump above fires no
        // onPageSelected; onResume logs the first page instead.
        viewPager.addOnPageChangeListener(this)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPager.clearOnPageChangeListeners()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {

        // Position 0 logs the e-coupon list view and the store tab logs the coupon list view;
        // other positions log nothing.
        if (restored) {
            when (position) {
                0 -> {
                    // e_coupon_list
                    EventTracker.trackView(getString(R.string.fa_e_coupon_list), getString(R.string.coupon_area), null, false)
                }
                storeTabIndex -> {
                    // coupon_list
                    EventTracker.trackView(getString(R.string.fa_coupon_list), getString(R.string.coupon_area), null, false)
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onResume() {
        super.onResume()
        // Replays the selection for the page already shown, so returning to this screen logs a
        // view even though no page change occurs.
        onPageSelected(viewPager.currentItem)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restored = true
    }
}
