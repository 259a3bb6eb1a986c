/*
 * Binds a SalePageShippingTypeItem to a SalePageGiftCouponItemView and passes item clicks to the
 * promotion listener.
 */
package app.shoppingcart.viewholder

import android.view.View
import app.core.list.ShoppingCartItem as CouponDetailView
import app.main.module.shoppingcart.R
import app.shoppingcart.base.BaseHolder
import app.shoppingcart.checkout.CartAdapter.PromotionListener
import app.cart.salepage.SalePageShippingTypeItem
import com.torlanix.module.shoppingcart.ui.SalePageGiftCouponItemView

class GiftCouponSalePageViewHolder(
        itemView: View,
        listener: PromotionListener
) : BaseHolder<CouponDetailView>(itemView) {

    private val salePageItemViewLazy: Lazy<SalePageGiftCouponItemView> = lazy {
            itemView.findViewById<SalePageGiftCouponItemView>(R.id.shoppingcart_salepage_item_view) }

    init {
        // Reading value here forces the lazy lookup during construction, so the listener is
        // attached before any bind.
        salePageItemViewLazy.value.onItemClickListener = listener
    }

    override fun bind(entity: CouponDetailView) {
        // Any other entity type makes this cast throw ClassCastException.
        val salePage = entity as SalePageShippingTypeItem
        salePageItemViewLazy.value.setupUnMappingView(salePage)
    }
}
