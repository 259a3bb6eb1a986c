package promotion.salepage.holder

import android.view.View
import app.promotion.cart.item.PromotionSalePageItem

/** The add button of a sale page row: the page asks for the product to put it into the basket. */
class SalePageClickListener(
    private val holder: SalePageViewHolder,
    private val item: PromotionSalePageItem,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.callback?.onItemClicked(item, position)
    }
}
