/*
 * Renders SearchViewModel's itemsLiveData as text rows and a wrapping block of hot keyword tags.
 * Each emitted list is copied into items and everything is redrawn, so the view model owns the
 * rows and this adapter only mirrors them. Rows are built in code: a StackLayout for the hot block
 * and a styled single-line TextView for every other type. Taps on suggestion or history rows and
 * on hot tags go to listener, while expand and clear rows call the view model directly.
 */
package app.search2

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.search2.item.ExpandItem
import app.search2.item.HotSuggestWrapper
import app.search2.item.SearchItem
import app.search2.item.SearchSuggestWrapper
import app.startup.R
import com.torlanix.ui.StackLayout

/**
 * Shows the view model's rows: headers, history, expand and clear rows, suggestions and the hot
 * keyword block. Keyword taps go to listener; expand and clear act on the view model.
 */
class SearchAdapter(fragment: SearchFragment, val viewModel: SearchViewModel) :
    RecyclerView.Adapter<SearchAdapter.RowHolder>() {

    interface Listener {
        fun onItemClick(wrapper: SearchSuggestWrapper<*>, position: Int)
        fun onHotSuggestClick(keyword: String)
    }

    var listener: Listener? = null

    private val items = ArrayList<SearchItem<*>>()

    init {
        // Observes with the fragment as lifecycle owner, so updates stop once it is destroyed;
        // each list replaces items wholesale.
        viewModel.itemsLiveData.observe(fragment, Observer { list ->
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val padding = dp(parent, 16f)
        // Hot rows get a StackLayout for tags; every other type gets a single-line TextView,
        // smaller and grey for headers.
        val view: View = if (viewType == SearchItem.HOT) {
            StackLayout(context)
        } else {
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (viewType == SearchItem.HEADER) 13f else 15f)
                setTextColor(if (viewType == SearchItem.HEADER) Color.parseColor("#999999") else Color.parseColor("#333333"))
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        // 16 dp at the sides and 8 dp top and bottom, e.g. 48 and 24 pixels at density 3.
        view.setPadding(padding, padding / 2, padding, padding / 2)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        when (item.viewType) {
            SearchItem.HOT -> bindHot(view as StackLayout, item as HotSuggestWrapper)
            SearchItem.EXPAND -> {
                (view as TextView).setText(if ((item as ExpandItem).expanded) R.string.search_history_collapse else R.string.search_history_expand)
                view.setOnClickListener { viewModel.toggleExpanded() }
            }
            SearchItem.CLEAR -> {
                (view as TextView).setText(R.string.search_history_clear)
                view.setOnClickListener { viewModel.clearHistory() }
            }
            SearchItem.HEADER -> {
                (view as TextView).text = item.value.toString()
                // Headers take no taps.
                view.setOnClickListener(null)
            }
            else -> {
                (view as TextView).text = item.value.toString()
                view.setOnClickListener {
                    // Reads the position at tap time because the list may have changed since
                    // binding; NO_POSITION means the row is gone.
                    val index = holder.adapterPosition
                    if (index != RecyclerView.NO_POSITION) {
                        // Any type not handled above must be a SearchSuggestWrapper, or the cast
                        // throws.
                        listener?.onItemClick(items[index] as SearchSuggestWrapper<*>, index)
                    }
                }
            }
        }
    }

    private fun bindHot(layout: StackLayout, item: HotSuggestWrapper) {
        // A recycled block still holds the last bind's tags, so they are removed first.
        layout.removeAllViews()
        val padding = dp(layout, 8f)
        for (wrapper in item.data) {
            val keyword = wrapper.value
            val tag = TextView(layout.context).apply {
                text = keyword
                setBackgroundResource(R.drawable.search_hot_suggest_tag)
                setTextColor(Color.parseColor("#666666"))
                textSize = 13f
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                setPadding(padding, padding / 2, padding, padding / 2)
                // Each tag passes its own keyword to the listener.
                setOnClickListener { listener?.onHotSuggestClick(keyword) }
            }
            layout.addView(tag, StackLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Converts dp to pixels, truncating any fraction.
     */
    private fun dp(view: View, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.resources.displayMetrics).toInt()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)
}
