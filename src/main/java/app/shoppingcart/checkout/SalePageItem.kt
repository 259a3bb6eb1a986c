package app.shoppingcart.checkout

import app.core.list.ShoppingCartItem as CartItem
import com.torlanix.data.model.shoppingcart.v4.SalePageList

/**
 * Wraps one sale page; ShoppingCartDataWrapper uses it for the GiftCoupon group.
 */
class SalePageItem constructor(val salePageList: SalePageList) : CartItem {

    override fun getItemType(): Int {
        return 23
    }

    override fun getSpanSize(): Int {
        return 0
    }
}
