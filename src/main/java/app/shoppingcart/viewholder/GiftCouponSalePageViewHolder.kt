package app.shoppingcart.viewholder

import android.view.View
import app.main.core.data.cart.CouponDetailView
import app.main.module.shoppingcart.R
import app.main.module.shoppingcart.ui.checkout.base.BaseHolder
import app.main.module.shoppingcart.ui.checkout.listener.PromotionListener
import app.cart.salepage.SalePageShippingTypeItem
import helper.LoginHelper
import com.torlanix.module.shoppingcart.ui.SalePageGiftCouponItemView

class GiftCouponSalePageViewHolder(
        itemView: View,
        listener: PromotionListener
) : BaseHolder(itemView) {

    /**
     * Looked up lazily. The init block forces the lookup so the click listener is attached at
     * construction.
     */
    private val salePageItemViewLazy: Lazy<SalePageGiftCouponItemView> = LoginHelper.bindView(itemView,
            R.id.shoppingcart_salepage_item_view)

    init {
        salePageItemViewLazy.value.setOnItemClickListener(listener)
    }

    override fun bind(entity: CouponDetailView) {
        // The entity must be a SalePageShippingTypeItem, or this cast throws ClassCastException.
        val salePage = entity as SalePageShippingTypeItem
        salePageItemViewLazy.value.setupUnMappingView(salePage)
    }
}
