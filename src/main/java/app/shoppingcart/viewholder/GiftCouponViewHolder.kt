/*
 * Shows how many gift coupons are in use, and opens the cart through the promotion listener when
 * the entrance area is tapped. bind expects a GiftCouponCount entity.
 */
package app.shoppingcart.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.list.ShoppingCartItem as CouponDetailView
import app.main.module.shoppingcart.R
import app.shoppingcart.base.BaseHolder
import app.shoppingcart.checkout.CartAdapter.PromotionListener

class GiftCouponViewHolder(
        itemView: View,
        clickListener: PromotionListener
) : BaseHolder<CouponDetailView>(itemView) {

    private val entranceLayout: ConstraintLayout = itemView.findViewById(R.id.giftCouponChooserEntranceLayout)
    private val contentText: TextView = itemView.findViewById(R.id.giftCouponContent)

    init {
        entranceLayout.setOnClickListener(ClickListener(clickListener))
    }

    override fun bind(entity: CouponDetailView) {

        val count = (entity as GiftCouponCount).count
        // For example, a count of 3 fills the already-used string with "3", while 0 or a negative
        // count shows the not-used string.
        if (count > 0) {
            contentText.text = itemView.context.getString(R.string.shopping_cart_already_use_gift_coupon, count.toString())
        } else {
            contentText.text = itemView.context.getString(R.string.shoppingcart_not_use_gift_coupon)
        }
    }

    /**
     * Forwards every tap to onOpenCart and ignores which view was tapped.
     */
    private class ClickListener internal constructor(private val listener: PromotionListener) : View.OnClickListener {

        override fun onClick(v: View) {
            listener.onOpenCart()
        }
    }
}
