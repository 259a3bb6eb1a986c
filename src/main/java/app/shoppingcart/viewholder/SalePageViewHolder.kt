/*
 * Binds a SimpleSalePageWrapper to a SalePageItemView by wrapping it in a CoreCartRow and passing
 * the promotion listener along.
 */
package app.shoppingcart.viewholder

import android.view.View
import app.core.list.ShoppingCartItem as CouponDetailView
import app.main.module.shoppingcart.R
import app.shoppingcart.base.BaseHolder
import app.shoppingcart.checkout.CartAdapter.PromotionListener
import app.cart.salepage.CoreCartRow
import app.cart.salepage.SimpleSalePageWrapper
import com.torlanix.module.shoppingcart.ui.SalePageItemView

class SalePageViewHolder(
        itemView: View,
        private val listener: PromotionListener
) : BaseHolder<CouponDetailView>(itemView) {

    private val salePageItemView: SalePageItemView = itemView.findViewById(R.id.shoppingcart_salepage_item_view)

    override fun bind(entity: CouponDetailView) {
        // Any other entity type makes this cast throw ClassCastException.
        val salePage = entity as SimpleSalePageWrapper
        salePageItemView.bindSalePage(CoreCartRow(salePage), listener, 27)
    }
}
