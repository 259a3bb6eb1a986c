package app.ecoupon.badge

import android.content.Context

/** Whether the sidebar's coupon rows show their "new" badge (set when a new coupon was found, cleared when the list is opened). */
class CouponBadgeHelper(val context: Context) {
    private val prefs get() = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)

    fun isECouponBadgeVisible(): Boolean = prefs.getBoolean("com.torlanix.ecoupon.badge", false)

    fun isPhpCouponBadgeVisible(): Boolean = prefs.getBoolean("com.torlanix.phpcoupon.badge", false)
}
