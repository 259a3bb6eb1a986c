/*
 * Declares the operations for working on a cart list of CartItem entries: reading and inserting
 * items, handling item events such as add, remove, quantity change, share, favorite and select,
 * resume and pause hooks, loading toggles, restoring from a Bundle that may be null, and checking
 * a cart that may be null.
 */
package app.shoppingcart.checkout

import android.os.Bundle
import app.core.list.ShoppingCartItem as CartItem
import app.shoppingcart.wrapper.ShoppingCartWrapper
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.util.ArrayList

interface CartActions {
    fun getItems(): ArrayList<CartItem>

    fun onCartCleared()
    fun onCheckout()
    fun onItemShared(item: ShoppingCartWrapper)
    fun onItemFavorited(item: ShoppingCartWrapper)
    fun onItemSelected(item: ShoppingCartWrapper, position: Int)
    fun showEmpty()
    fun refresh()
    fun restoreState(savedInstanceState: Bundle?)
    fun onItemRemoved(item: ShoppingCartWrapper)
    fun onItemQtyChanged(item: ShoppingCartWrapper, qty: Int)
    fun onItemAdded(item: ShoppingCartWrapper, qty: Int)
    fun onItemDeleted(viewId: Int)
    fun onTimerTick(elapsed: Long, itemId: Int)
    fun hideLoading()
    fun showLoading()
    fun insertItem(position: Int, item: CartItem)

    fun countItems(vararg sections: Int): Int

    fun onResume()
    fun onPause()
    fun isValidCart(cart: ShoppingCartV4?): Boolean
}
