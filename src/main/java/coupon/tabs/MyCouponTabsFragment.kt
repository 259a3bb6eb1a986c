/*
 * Shows the user's coupons as tabs. onCreateView builds two or three CouponPage entries, hands
 * them to a CouponPagerAdapter on the child fragment manager and links the SlidingTabLayout to the
 * pager. A "des" argument picks the starting tab. Page selections are reported to EventTracker
 * only after onViewStateRestored has set restored, and onResume reports the current tab again.
 */
package coupon.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import app.analytics.EventTracker
import app.config.AppSettings
import app.coupon.filter.R
import app.coupon.storelist.StoreCouponListFragment
import app.base.BaseFragment
import com.torlanix.base.views.toolbartab.SlidingTabLayout

/**
 * Fragment that shows the coupon pages in tabs of a [SlidingTabLayout] controlling a [ViewPager].
 */
class MyCouponTabsFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    private lateinit var tabLayout: SlidingTabLayout

    private lateinit var viewPager: ViewPager

    private lateinit var progressBar: ProgressBar

    // Set once the view state has been restored; page views are tracked only after that
    private var restored = false

    /**
     * These indices assume the tab order built in onCreateView: 0 coupons, 1 gift, 2 store.
     */
    private val giftTabIndex = 1
    private val storeTabIndex = 2

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle(R.string.my_coupon_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.shop_intro_tab_layout, container, false)

        this.tabLayout = view.findViewById(R.id.shop_intro_tabs) as SlidingTabLayout
        this.viewPager = view.findViewById(R.id.shop_intro_view_pager) as ViewPager
        this.progressBar = view.findViewById(R.id.shop_intro_progress_bar) as ProgressBar
        this.progressBar.visibility = View.GONE

        // The first two pages use the same fragment class and differ only in the type string
        // stored under the same argument key.
        val coupons = ArrayList<CouponPage>()
        // 我的優惠券
        coupons.add(CouponPage(MyCouponFragment::class.java.name,
                getString(R.string.coupon_list_item_title),
                Bundle().apply {
                    putString("com.torlanix.module.coupon.ui.my.coupon.type", "ECoupon")
                }))

        // 贈品券
        coupons.add(CouponPage(MyCouponFragment::class.java.name,
                getString(R.string.gift_coupon_type),
                Bundle().apply {
                    putString("com.torlanix.module.coupon.ui.my.coupon.type", "GiftECoupon")
                }))

        // 店內券
        if (AppSettings.instance.isCouponsEnabled) {
            // This page is only added when AppSettings.instance.isCouponsEnabled is true, so the
            // pager has either two or three pages.
            coupons.add(CouponPage(StoreCouponListFragment::class.java.name,
                    getString(R.string.coupon_list_tag_store),
                    Bundle().apply {
                        putInt("com.torlanix.module.coupon.ui.my.store.coupon.type", 1)
                    }))
        }

        // The child fragment manager nests the page fragments inside this fragment.
        val adapter = CouponPagerAdapter(requireActivity(), childFragmentManager, coupons)
        this.viewPager.adapter = adapter
        this.tabLayout.setViewPager(this.viewPager)
        // Missing arguments or a missing "des" fall back to "coupon", which matches neither branch
        // and leaves tab 0. "store" applies only when the third tab exists (2 < count 3); with two
        // tabs the pager stays on 0. "gift" needs no check because index 1 always exists.
        val type = arguments?.getString("des") ?: "coupon"
        if ("store".equals(type, ignoreCase = true) && storeTabIndex < adapter.count) {
            this.viewPager.currentItem = storeTabIndex
        } else if ("gift".equals(type, ignoreCase = true)) {
            this.viewPager.currentItem = giftTabIndex
        }
        // The listener is registered after the initial tab is set, so that selection does not
        // reach it; onResume reports it instead.
        this.viewPager.addOnPageChangeListener(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every listener from the pager so the destroyed view no longer calls back;
        // onCreateView registers it again.
        viewPager.clearOnPageChangeListeners()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Each index maps to its own analytics screen name. Any other position, and any call made
     * before restored is set, sends nothing.
     */
    override fun onPageSelected(position: Int) {
        if (restored) {
            when (position) {
                0 -> EventTracker.trackView(getString(R.string.fa_my_e_coupon), getString(R.string.my_coupon_title), null, false)
                giftTabIndex -> EventTracker.trackView(getString(R.string.fa_my_gift_e_coupon), getString(R.string.my_coupon_title), null, false)
                storeTabIndex -> EventTracker.trackView(getString(R.string.fa_my_coupon), getString(R.string.my_coupon_title), null, false)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // onPageSelected only fires on changes, so the visible page is reported here on every
        // resume. By this point restored is already true because onViewStateRestored runs before
        // onResume.
        onPageSelected(viewPager.currentItem)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Nothing resets the flag, so it stays true for the rest of the fragment's life, including
        // later view recreations.
        restored = true
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
