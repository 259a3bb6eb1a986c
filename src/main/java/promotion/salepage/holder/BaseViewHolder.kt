/*
 * Base holder whose subclasses fill their row views from a model in bind.
 */
package promotion.salepage.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: T, position: Int)
}
