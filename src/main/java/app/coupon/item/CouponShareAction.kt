/*
 * Shares the coupon shown by a CouponProductFragment. execute first logs a share event keyed by
 * the fragment's couponId, then, only if the fragment holds a coupon, logs a select-content event
 * and asks the presenter to share. The presenter gets the context, a description built from the
 * shop and coupon names, a detail-page URL built from the coupon quantity, and the quantity
 * itself. Preloadable coupons use the first-download description and all others the regular one;
 * nothing is shared while the fragment has no context.
 */
package app.coupon.item

import android.view.Menu
import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker
import app.common.menu.ShareAction
import app.coupon.filter.CouponStrings
import e.a.share.PageType
import e.a.share.ShareUrlBuilder
import app.startup.SearchStrings

class CouponShareAction(
    private val activity: FragmentActivity,
    private val fragment: CouponProductFragment,
    menu: Menu?
) : ShareAction {

    override fun execute() {
        EventTracker.trackEventCategory(
            fragment.resources.getString(SearchStrings.ga_category_share_ecoupon),
            fragment.resources.getString(SearchStrings.ga_action_share),
            fragment.couponId.toString()
        )

        // The first event is already logged when this returns early on a null coupon.
        val coupon = fragment.coupon ?: return
        EventTracker.trackSelectContent(
            fragment.resources.getString(CouponStrings.fa_share_button),
            coupon.quantity.toString(),
            coupon.name,
            fragment.resources.getString(CouponStrings.fa_e_coupon_detail)
        )

        val shopName = coupon.shopName
        val couponName = coupon.name
        val couponQuantity = coupon.quantity

        // Both branches pass the same URL and quantity; only the description resource differs.
        if (coupon.isPreLoadable) {
            fragment.context?.let {
                fragment.presenter.share(
                    it,
                    activity.getString(SearchStrings.share_ecoupon_firstdownload_desc, shopName, couponName),
                    ShareUrlBuilder().buildUrl(PageType.ECouponDetail, couponQuantity),
                    coupon.quantity
                )
            }
        } else {
            fragment.context?.let {
                fragment.presenter.share(
                    it,
                    activity.getString(SearchStrings.share_ecoupon_desc, shopName, couponName),
                    ShareUrlBuilder().buildUrl(PageType.ECouponDetail, couponQuantity),
                    coupon.quantity
                )
            }
        }
    }
}
