package coupon.tabs

import android.os.Bundle

/**
 * Value class to contain information needed to build each page of [CouponPagerAdapter]
 *
 * @param fragmentClassName The name of the fragment class.
 * @param title The caption for the tab.
 * @param arguments Information that will be provided to the fragment as arguments.
 */
class CouponPage(val fragmentClassName: String, val title: String, val arguments: Bundle?)
