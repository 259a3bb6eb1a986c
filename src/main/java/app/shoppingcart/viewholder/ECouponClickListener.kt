/*
 * Sends a coupon-row click to the holder's listener, if one is set.
 */
package app.shoppingcart.viewholder

import android.view.View

class ECouponClickListener(val owner: ECouponViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onOpenCouponPage()
    }
}
