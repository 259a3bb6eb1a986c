/*
 * Acts as a click listener for a sale page row: it passes its wrapped cart item to the row view's
 * listener through onRemoveRequested and ignores the clicked view.
 */
package e.a.a.a.clicks

import android.view.View
import app.shoppingcart.wrapper.ShoppingCartWrapper
import com.torlanix.module.shoppingcart.ui.SalePageItemView

class SalePageLimitClick(val itemView: SalePageItemView, val item: ShoppingCartWrapper) : View.OnClickListener {

    override fun onClick(v: View?) {
        itemView.listener.onRemoveRequested(item)
    }
}
