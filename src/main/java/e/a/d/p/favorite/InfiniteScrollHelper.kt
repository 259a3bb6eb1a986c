package e.a.d.p.favorite

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.salepagelist.scroll.SearchResultScrollConfig

/**
 * Asks the view for the next page when the list is scrolled near its end. One request is pending
 * at a time: the next one waits until the list has grown. isEnd (the last page is in) stops it;
 * reset starts over. With a config, the tab bar slides away while scrolling down and comes back
 * when scrolling up.
 */
class InfiniteScrollHelper(
    private val view: PromotionDetailView,
    private val config: SearchResultScrollConfig?
) : RecyclerView.OnScrollListener() {

    interface PromotionDetailView {
        fun onLoadMore()
    }

    var isEnd: Boolean = false
    var isLoading: Boolean = false
        private set
    private var loadedCount = 0

    fun reset() {
        isEnd = false
        isLoading = false
        loadedCount = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        config?.let {
            val bar = it.tabBar
            bar.translationY = (bar.translationY - dy).coerceIn(-it.tabBarHeight.toFloat(), 0f)
        }
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = manager.itemCount
        if (isLoading && itemCount > loadedCount) {
            isLoading = false
        }
        if (isEnd || isLoading || itemCount == 0) return
        if (manager.findLastVisibleItemPosition() >= itemCount - THRESHOLD) {
            isLoading = true
            loadedCount = itemCount
            view.onLoadMore()
        }
    }

    companion object {
        private const val THRESHOLD = 4
    }
}
