/*
 * Allows left swipes only on rows whose item is a ShoppingCartWrapper, never allows drag moves,
 * and forwards each finished swipe to the adapter's promotionListener.
 */
package app.shoppingcart.checkout

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.wrapper.ShoppingCartWrapper

/** Swiping a sale page row to the left asks the cart fragment to remove it. */
class SwipeCallback(private val adapter: CartAdapter) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        // NO_POSITION means the holder has no current adapter position; returning 0 then, and for
        // every other kind of row, turns swiping off.
        if (position == RecyclerView.NO_POSITION || adapter.items[position] !is ShoppingCartWrapper) {
            return 0
        }
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.promotionListener.onSwipeRemove(viewHolder, direction)
    }
}
