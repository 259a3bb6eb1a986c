/*
 * Card for a coupon that can no longer be taken: the tag, title and member level are greyed out,
 * and the button shows the redeemed label instead of points.
 */
package app.coupon.ticket.view

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.coupon.filter.CouponContract
import app.coupon.filter.CouponStrings
import app.coupon.R

class InvalidCouponView(context: Context) : CouponCardView(context, null, 0) {


  /**
   * Runs at the end of bindCoupon, so these colours and the dimmed star replace whatever the
   * shared binding set.
   */
  override fun applyStyle() {
    tagText.setBackgroundResource(R.drawable.bg_coupon_offline_tag_invalid)
    tagText.setTextColor(ContextCompat.getColor(context, CouponContract.cms_color_white))

    couponTitle.setTextColor(ContextCompat.getColor(context, CouponContract.cms_color_black_40))
    memberLevel.setTextColor(ContextCompat.getColor(context, CouponContract.cms_color_black_40))
    memberLevel.setTextColor(ContextCompat.getColor(context, CouponContract.cms_color_black_40))

    val drawable = resources.getDrawable(R.drawable.ic_star_shape_black_40, null)
    memberLevel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
  }

  /**
   * The button gets a new background and label here, but no click listener is attached.
   */
  override fun bindExchangeButton(points: Double) {
    exchangeButton.visibility = View.VISIBLE
    exchangeButton.setBackgroundResource(R.drawable.coupon_invalid_btn_bg)
    exchangeButton.text = context.getString(CouponStrings.all_coupon_redeemed)
  }
}
