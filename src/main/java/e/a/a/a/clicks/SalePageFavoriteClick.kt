/*
 * Acts as a click listener for a sale page row: it passes its wrapped cart item to the row view's
 * listener through onSaleItemClick and ignores the clicked view.
 */
package e.a.a.a.clicks

import android.view.View
import app.shoppingcart.wrapper.ShoppingCartWrapper
import com.torlanix.module.shoppingcart.ui.SalePageItemView

class SalePageFavoriteClick(val itemView: SalePageItemView, val item: ShoppingCartWrapper) : View.OnClickListener {

    override fun onClick(view: View?) {
        itemView.listener.onSaleItemClick(item)
    }
}
