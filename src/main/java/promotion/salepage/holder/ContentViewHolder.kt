/*
 * Holder for content rows; bind requires a ContentItem model, since the cast throws otherwise.
 */
package promotion.salepage.holder

import android.view.View
import app.promotion.cart.item.ContentItem

class ContentViewHolder(view: View) : BaseViewHolder<Any>(view) {
    override fun bind(model: Any, pos: Int) {
        val item = model as ContentItem
    }
}
