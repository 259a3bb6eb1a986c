package app.ecoupon.badge

import android.content.Context
import com.torlanix.data.model.ecoupon.ECouponDetail

/** The e-coupon "new" badge: which coupon types count, and whether a coupon is newer than the last one seen. */
object ECouponBadgeUtils {
    @JvmStatic
    fun isSupportedType(typeDef: String?): Boolean = typeDef == "Shop" || typeDef == "Code"

    @JvmStatic
    fun isNewCoupon(context: Context, detail: ECouponDetail): Boolean =
        context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
            .getString("com.torlanix.ecoupon.last.seen", null) != detail.Name
}
