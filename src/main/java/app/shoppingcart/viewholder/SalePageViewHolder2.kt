/*
 * Shows a SalePageWrapper2 by wrapping it in a CoreCartRow and passing it, with the holder's
 * PromotionListener and view type 25, to a SalePageItemView that is looked up once when the holder
 * is created and reused for every bind.
 */
package app.shoppingcart.viewholder

import android.view.View
import app.cart.salepage.SalePageWrapper2
import app.shoppingcart.base.BaseHolder
import app.shoppingcart.checkout.CartAdapter.PromotionListener
import com.torlanix.module.shoppingcart.R
import app.cart.salepage.CoreCartRow
import com.torlanix.module.shoppingcart.ui.SalePageItemView

class SalePageViewHolder2(itemView: View, private val mListener: PromotionListener) :
    BaseHolder<SalePageWrapper2>(itemView) {

    private val salePageItemView: SalePageItemView =
        itemView.findViewById(R.id.shoppingcart_salepage_item_view)

    override fun bind(wrapper: SalePageWrapper2) {
        // 25 is the view type of SalePageWrapper2
        salePageItemView.bindSalePage(CoreCartRow(wrapper), mListener, 25)
    }
}
