package app.promotion.cart.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.analytics.SearchItemClickListener
import app.categorytree.wrapper.CategoryWrapper
import app.fragment.scroll.LoadMoreListener
import app.promotion.cart.PromotionSalePageAdapter
import app.promotion.cart.item.PromotionItemWrapper
import com.torlanix.data.model.promotion.v3.SalePage

/**
 * One tab of a promotion page: its rows (category header, price note, sale pages two by two) and
 * the asking for the next page of sale pages when the list is scrolled to its end.
 */
class PromotionPageItem : Fragment() {

    val tagId: String
        get() = arguments?.getString(ARG_TAG_ID) ?: ""

    val items = ArrayList<Any>()
    val mContentItems: ArrayList<Any>
        get() = items

    @Suppress("UNCHECKED_CAST")
    val adapter = PromotionSalePageAdapter().also {
        it.mList = items as List<PromotionItemWrapper<*>>
        it.mItemViewListener = ImpressionListener()
    }
    val mContentRecyclerAdapter: PromotionSalePageAdapter
        get() = adapter

    /** The category the tab's list is filtered by (null: all). */
    var selectedCategory: CategoryWrapper? = null

    /** The number of rows when the next page was last asked for (-1: not asked yet). */
    var lastQty = -1

    private var listView: RecyclerView? = null

    private val loadObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = loader.reset()
    }

    /** A tab whose list is on screen stays loaded: its rows are rebound on each refresh. */
    var isLoaded = false
        set(value) {
            field = value || listView != null
        }

    val loader = LoadMoreScrollListener()
    var scrollHelper: ScrollHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        val layoutManager = GridLayoutManager(inflater.context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (adapter.getItemViewType(position) == 2) 1 else 2
        }
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(loader)
        adapter.registerAdapterDataObserver(loadObserver)
        listView = list
        scrollHelper = ScrollHelper(list)
        isLoaded = true
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.unregisterAdapterDataObserver(loadObserver)
        listView?.adapter = null
        listView = null
        scrollHelper = null
        isLoaded = false
    }

    /** Asks the page (the parent fragment) for more once scrolled to the end, and again only after new rows came. */
    inner class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
        private var isLoading = false

        fun reset() {
            isLoading = false
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy is 0 for the call after a layout: only the user's scrolling down to the end asks
            if (dy <= 0 || isLoading || recyclerView.canScrollVertically(1) || adapter.itemsLimit < 0 || items.size == lastQty) {
                return
            }
            isLoading = true
            lastQty = items.size
            (parentFragment as? LoadMoreListener)?.loadData()
        }
    }

    class ScrollHelper(private val list: RecyclerView) {
        /** Back to the top of the list. */
        fun reset() {
            list.scrollToPosition(0)
        }
    }

    /** Each sale page shown in the list counts as an impression. */
    private class ImpressionListener : SearchItemClickListener<SalePage> {
        override fun onItemClick(item: SalePage, position: Int) {
            EventTracker.trackProductImpression(item.salePageId.toString(), item.title, position, "PromotionDetail")
        }
    }

    companion object {
        private const val ARG_TAG_ID = "com.torlanix.promotedetail.tagid"

        fun newInstance(tagId: String): PromotionPageItem {
            val page = PromotionPageItem()
            page.arguments = Bundle().apply { putString(ARG_TAG_ID, tagId) }
            return page
        }
    }
}
