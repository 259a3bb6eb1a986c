package promotion.salepage.holder

import android.view.View

/**
 * A row with no data. bind leaves the view untouched.
 */
class EmptyViewHolder(view: View) : BaseViewHolder<Any>(view) {
    override fun bind(model: Any, pos: Int) {
        // Empty holder doesn't need to bind anything
    }
}
