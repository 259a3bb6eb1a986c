package app.base

import androidx.recyclerview.widget.RecyclerView
import e.a.d.p.favorite.InfiniteScrollHelper

/** Hands a list's scrolling to its load-more helper. */
class InfiniteScrollListener(private val helper: InfiniteScrollHelper?) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        helper?.onScrolled(recyclerView, dx, dy)
    }
}
