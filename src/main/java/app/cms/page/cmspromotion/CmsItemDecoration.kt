package app.cms.page.cmspromotion

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cms.page.CmsAdapter

/**
 * Spacing of the CMS rows: half-width cells (products, staff) get a gap around them, header and
 * banner rows a gap below. The offsets of header and banner rows are kept per position.
 */
class CmsItemDecoration : RecyclerView.ItemDecoration() {

    class Cache {
        val cachedItems = HashMap<Int, Rect>()
    }

    val headerCache = Cache()
    val bannerCache = Cache()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val gap = (4 * view.resources.displayMetrics.density).toInt()
        when (parent.adapter?.getItemViewType(position)) {
            CmsAdapter.TYPE_HEADER -> outRect.set(headerCache.cachedItems.getOrPut(position) { Rect(0, 0, 0, gap) })
            CmsAdapter.TYPE_BANNER -> outRect.set(bannerCache.cachedItems.getOrPut(position) { Rect(0, 0, 0, gap) })
            CmsAdapter.TYPE_PRODUCT_A, CmsAdapter.TYPE_PRODUCT_B, CmsAdapter.TYPE_STAFF -> outRect.set(gap, gap, gap, gap)
            else -> outRect.setEmpty()
        }
    }
}
