/*
 * Holds the current ShoppingCartV4, which is null until assigned, and its list items, which start
 * as an empty list.
 */
package app.shoppingcart.checkout

import app.core.list.ShoppingCartItem as CartItem
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.util.ArrayList

class CartState {
    var cartData: ShoppingCartV4? = null
    var items = ArrayList<CartItem>()
}
