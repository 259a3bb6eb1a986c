/*
 * Represents a cart shipping row with fixed item type 26, carrying the given SalePageList,
 * shipping type string and area id.
 */
package app.cart.salepage

import app.shoppingcart.wrapper.ShoppingCartShippingItem
import com.torlanix.data.model.shoppingcart.v4.SalePageList

class SalePageShippingTypeItem(
    val salePageList: SalePageList,
    val shippingType: String,
    private val areaId: Int
) : ShoppingCartShippingItem {

    override fun getItemType(): Int = 26

    override fun getAreaId(): Int = areaId
}
