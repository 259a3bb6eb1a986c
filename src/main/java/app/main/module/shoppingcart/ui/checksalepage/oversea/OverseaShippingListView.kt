/*
 * Shows the oversea shipping areas as a single-column list. The view wraps a RecyclerView whose
 * adapter holds the items. Callers fill getAdapter().items and notify the adapter themselves, and
 * they receive row clicks through setOnItemClickListener.
 */
package app.main.module.shoppingcart.ui.checksalepage.oversea

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** One shipping area of the cart's oversea sheet, as the list shows it (displayText). */
class OverseaShippingItem(
    val displayText: String?,
    val areaId: Long,
    val name: String,
    val deliveryTypeId: Int,
    val deliveryTypeName: String?,
    val isSelected: Boolean
)

/** The list of the oversea sheet: one row per shipping area; the chosen one is bold. */
class OverseaShippingListView(context: Context) : FrameLayout(context) {

    class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        /**
         * Filled by the caller. The adapter never notifies on its own, so changes show only after
         * a notify call.
         */
        val items: MutableList<OverseaShippingItem> = ArrayList()
        /**
         * Read at click time, so a listener set after binding still gets clicks. While it is null,
         * clicks do nothing.
         */
        var onItemClick: ((OverseaShippingItem) -> Unit)? = null

        class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val textView = TextView(parent.context)
            /**
             * Converts 16 dp to pixels; at density 2.0 that is 32 px on each side.
             */
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            textView.setPadding(padding, padding, padding, padding)
            textView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return Holder(textView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.textView.text = item.displayText
            // The typeface is set on every bind, so a recycled row that was bold goes back to
            // normal.
            holder.textView.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
            // The click hands over the item bound at this position.
            holder.textView.setOnClickListener { onItemClick?.invoke(item) }
        }

        override fun getItemCount(): Int = items.size
    }

    private val listAdapter = Adapter()

    init {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = listAdapter
        // The list fills the frame's width and wraps its own height.
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getAdapter(): Adapter = listAdapter

    fun setOnItemClickListener(listener: (OverseaShippingItem) -> Unit) {
        listAdapter.onItemClick = listener
    }
}
