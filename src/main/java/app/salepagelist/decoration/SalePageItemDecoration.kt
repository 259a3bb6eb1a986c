package app.salepagelist.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search3.LayoutType

/**
 * Spacing of a product list: cards are spacing apart, and the first row is pushed down by the
 * top offset so it starts below the tab bar.
 */
class SalePageItemDecoration : RecyclerView.ItemDecoration() {

    var layoutType: LayoutType = LayoutType.DOUBLE
    var hasHeader: Boolean = false

    @DimenRes
    private var spacingRes: Int = 0
    private var topOffset: Int = 0

    fun setSpacing(@DimenRes spacing: Int) {
        spacingRes = spacing
    }

    fun setTopOffset(offset: Int?) {
        topOffset = offset ?: 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = if (spacingRes != 0) view.resources.getDimensionPixelSize(spacingRes) else 0
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position == 0) {
            outRect.top = topOffset
            if (hasHeader) return
        }
        val index = if (hasHeader) position - 1 else position
        val column = index % spanCount
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        if (!includeEdges) {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        outRect.bottom = spacing
        if (index < spanCount && !hasHeader) outRect.top = topOffset
    }

    /** Whether the outer columns get the spacing at the list's edges too (on by default). */
    var includeEdges: Boolean = true

    fun setSpaceRes(@DimenRes spacing: Int) = setSpacing(spacing)
}
