package app.data.shoppingcart

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** Gets the cart answer of the back end (its ReturnCode says whether it can go on). */
interface ShoppingCartCallback {
    fun onSuccess(shoppingCartV4: ShoppingCartV4)
}
