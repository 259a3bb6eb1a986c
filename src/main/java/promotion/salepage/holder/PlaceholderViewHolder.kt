package promotion.salepage.holder

import android.view.View

/**
 * The row's layout needs no data, so bind does nothing.
 */
class PlaceholderViewHolder(view: View) : BaseViewHolder<Any>(view) {
    override fun bind(model: Any, pos: Int) {
        // Placeholder doesn't need to bind anything
    }
}
