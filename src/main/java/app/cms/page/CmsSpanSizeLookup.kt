package app.cms.page

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A row's width on the 6-span grid is its item's span size (a whole row when the item is missing). */
class CmsSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    var adapter: RecyclerView.Adapter<*>? = null

    override fun getSpanSize(position: Int): Int =
        (adapter as? CmsAdapter)?.items?.getOrNull(position)?.spanSize ?: 6
}
