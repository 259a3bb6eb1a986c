/*
 * Wraps a lambda as a ShoppingCartCallback and passes each successful cart straight to it.
 */
package app.checkout

import app.data.shoppingcart.ShoppingCartCallback
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

class CartCallbackAdapter(private val callback: (ShoppingCartV4) -> Unit) : ShoppingCartCallback {
    override fun onSuccess(shoppingCartV4: ShoppingCartV4) {
        callback.invoke(shoppingCartV4)
    }
}
