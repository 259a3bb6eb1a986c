/*
 * Binds a SalePageItem into a SalePageGiftCouponItemView. The cart's PromotionListener is handed
 * to the view once, when the holder is built, and each bind only passes the new item to setupView,
 * so the same listener serves every item this holder shows.
 */
package app.shoppingcart.viewholder

import android.view.View
import app.shoppingcart.checkout.SalePageItem
import app.shoppingcart.base.BaseHolder
import app.shoppingcart.checkout.CartAdapter.PromotionListener
import viewbinder.bindView
import com.torlanix.module.shoppingcart.R
import com.torlanix.module.shoppingcart.ui.SalePageGiftCouponItemView

class GiftCouponViewHolder2(
    itemView: View,
    listener: PromotionListener
) : BaseHolder<SalePageItem>(itemView) {
    private val giftCouponView: SalePageGiftCouponItemView by itemView.bindView(R.id.shoppingcart_salepage_item_view)

    init {
        giftCouponView.onItemClickListener = listener
    }

    override fun bind(wrapper: SalePageItem) {
        giftCouponView.setupView(wrapper)
    }
}
