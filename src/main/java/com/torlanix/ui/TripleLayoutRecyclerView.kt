package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A product list that switches between one and two cards a row (setViewSpan). The first row
 * (a header picture or the count row) spans the full width when there is one; a layout switch
 * brings the tab bar above the list back into view.
 */
class TripleLayoutRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var hasHeaderPicture = false
    private var tabBar: View? = null

    private val headerSpanLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val manager = layoutManager as? GridLayoutManager ?: return 1
            return if (hasHeaderPicture && position == 0) manager.spanCount else 1
        }
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        (layout as? GridLayoutManager)?.spanSizeLookup = headerSpanLookup
    }

    fun setHasHeaderPicture(hasHeaderPicture: Boolean) {
        this.hasHeaderPicture = hasHeaderPicture
        (layoutManager as? GridLayoutManager)?.spanSizeLookup?.invalidateSpanIndexCache()
    }

    fun setTabBar(tabBar: View?) {
        this.tabBar = tabBar
    }

    /** The number of cards a row. */
    fun setViewSpan(span: Int) {
        (layoutManager as? GridLayoutManager)?.let {
            it.spanCount = span
            it.spanSizeLookup.invalidateSpanIndexCache()
        }
        adapter?.notifyDataSetChanged()
        tabBar?.translationY = 0f
    }
}
