/*
 * Drives one shop category's product grid from SalePageListPresenter's callbacks. onCreate builds
 * the presenter from the category id in the arguments, the shop id and newest-first order.
 * onCreateView inflates the layout, wires the grid, the order dropdown and the share button, then
 * asks for the first page. renderLayout rebuilds the adapter with an optional full-width header
 * and the first cards, and renderSalePages appends later pages. InfiniteScrollHelper calls
 * onLoadMore as the grid is scrolled until isEnd is set, and choosing an order resets paging and
 * reloads from the first page.
 */
package app.salepage.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.config.AppSettings
import app.promotion.PromotionItem
import app.salepage.mapper.ProductCardEntity
import app.search.category.HeaderDataHolder
import app.search.category.OnProductClickListener
import app.search.category.ProductCardAdapter
import app.search3.SalePageOrderType
import app.search3.SearchOrderItem
import app.search3.SearchOrderItemClickListener
import app.share.ShareContent
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.searchview.ui.DropdownLayout
import com.torlanix.searchview.ui.SearchOrderLayout
import com.torlanix.ui.StackLayout
import e.a.d.p.favorite.InfiniteScrollHelper

/**
 * A shop category's product list (the SalePageListView the presenter drives): the category name,
 * its promotions as chips, the order chooser, the product cards two a row with the next page
 * loaded at the end, and sharing the category.
 */
class SalePageListFragment : Fragment(), SalePageListView, InfiniteScrollHelper.PromotionDetailView {

    /**
     * Set in onCreate, so view callbacks and renders may use it only after that.
     */
    lateinit var presenter: SalePageListPresenter
    private lateinit var root: View
    /**
     * Each view property looks itself up in root on every access, so none may be read before
     * onCreateView assigns root.
     */
    private val title: TextView get() = root.findViewById(R.id.salepage_list_title)
    private val chips: StackLayout get() = root.findViewById(R.id.salepage_list_promotions)
    private val orderButton: Button get() = root.findViewById(R.id.salepage_list_orderby_button)
    private val shareButton: Button get() = root.findViewById(R.id.salepage_list_share_button)
    private val orderLayout: DropdownLayout get() = root.findViewById(R.id.dropdown_order)
    private val recyclerView: RecyclerView get() = root.findViewById(R.id.recyclerview)
    private val progressBar: ProgressBar get() = root.findViewById(R.id.progressbar)
    /**
     * Replaced wholesale by renderLayout; anything that reads adapter later, such as the span
     * lookup below, sees the newest one.
     */
    private var adapter = newAdapter()
    private val loadMoreHelper = InfiniteScrollHelper(this, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val categoryId = requireArguments().getInt(EXTRA_CATEGORY_ID)
        presenter = SalePageListPresenter(this, AppSettings.instance.shopId, categoryId,
            SalePageOrderType.NEWEST, SalePageListRequest())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.salepage_list_fragment, container, false)
        recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Reads the adapter property at call time, so it follows renderLayout's
                // replacement: a header at position 0 spans both columns, and the cards at 1 and 2
                // share the next row.
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemViewType(position) == ProductCardAdapter.ViewType.HEADER.id) 2 else 1
            }
        }
        recyclerView.adapter = adapter
        // The helper watches scrolling and calls onLoadMore; reload resets it and the render
        // methods set its isEnd.
        recyclerView.addOnScrollListener(loadMoreHelper)
        orderButton.setOnClickListener { orderLayout.open(null) }
        shareButton.setOnClickListener { presenter.shareSalePageList() }
        (orderLayout.content as SearchOrderLayout).setOrderListItemClickListener(object : SearchOrderItemClickListener {
            override fun onOrderItemClick(orderBy: SearchOrderItem) {
                // The chosen item's name must match a SalePageOrderType constant, since valueOf
                // throws IllegalArgumentException otherwise.
                presenter.orderType = SalePageOrderType.valueOf(orderBy.toString())
                reload()
            }
        })
        showLoading()
        presenter.loadInitialPage()
        return root
    }

    override fun onDestroy() {
        // Disposes the presenter's running subscriptions while the fragment is destroyed.
        presenter.disposables.compositeDisposable.clear()
        super.onDestroy()
    }

    private fun reload() {
        // Starting over: the scroll helper's paging state is reset and the presenter's loading
        // flag cleared before the first page is requested again with the new order.
        loadMoreHelper.reset()
        presenter.loading = false
        showLoading()
        presenter.loadInitialPage()
    }

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    private fun newAdapter() = ProductCardAdapter().apply {
        from = SALE_PAGE_LIST
        viewTypeForTracking = SALE_PAGE_LIST
        listener = object : OnProductClickListener {
            override fun onItemClick(salePageId: Int, title: String?, position: Int) {
                // A tap after the fragment has left its activity is ignored.
                val activity = activity ?: return
                // Opens the product page by class name, passing the card's sale page id under the
                // extra key shown.
                startActivity(Intent().setClassName(activity, PRODUCT_PAGE).putExtra(
                    "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", salePageId))
            }
        }
    }

    override fun renderLayout(layoutSection: LayoutTemplateData?, salePage: List<ProductCardEntity>) {
        // A fresh adapter drops every card of an earlier load, so a reload doesn't show old
        // results beneath new ones.
        adapter = newAdapter()
        // The header, when there is one, goes before the cards so the span lookup finds it at
        // position 0.
        if (layoutSection != null) adapter.items.add(HeaderDataHolder(layoutSection))
        adapter.addItems(salePage)
        recyclerView.adapter = adapter
        if (salePage.size >= presenter.nextPage) loadMoreHelper.isEnd = true
    }

    override fun renderSalePages(salePage: List<ProductCardEntity>) {
        adapter.addItems(salePage)
        if (presenter.salePageItems.size + salePage.size >= presenter.nextPage || salePage.isEmpty()) {
            loadMoreHelper.isEnd = true
        }
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun showHeader(shopCategoryName: String, statusDef: String, listModeDef: String) {
        title.text = shopCategoryName
        // The activity's title follows the category name too; nothing is set when the fragment has
        // no activity.
        activity?.title = shopCategoryName
    }

    override fun showOrderType(orderType: SalePageOrderType, curatorable: Boolean) {
        orderButton.text = orderType.orderTypeString
        (orderLayout.content as SearchOrderLayout).apply {
            setup(context, SearchOrderLayout.SALE_PAGE_ORDERS, curatorable)
            setSelectedOrderType(orderType.orderType)
        }
    }

    override fun showCategories(salePageTypeData: List<PromotionItem>) {
        // Old chips are removed first so repeated calls don't stack up, and an empty list hides
        // the row.
        chips.removeAllViews()
        chips.visibility = if (salePageTypeData.isEmpty()) View.GONE else View.VISIBLE
        for (promotion in salePageTypeData) {
            chips.addView(TextView(context).apply {
                text = promotion.name
                setBackgroundResource(R.drawable.search_hot_suggest_tag)
            })
        }
    }

    override fun showShareDialog(content: ShareContent) {
        // Plain-text share of title and link; trim drops the joining space when a part is empty,
        // e.g. an empty title and url u give u.
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, content.title)
            .putExtra(Intent.EXTRA_TEXT, "${content.title} ${content.url}".trim())
        // The chooser lets the user pick the app each time, with the title as its heading.
        startActivity(Intent.createChooser(send, content.title))
    }

    companion object {
        const val EXTRA_CATEGORY_ID = "com.torlanix.extra.categoryId"
        private const val SALE_PAGE_LIST = "SalePageList"
        private const val PRODUCT_PAGE = "com.torlanix.product.ProductPageActivity"

        /**
         * The category id has to be passed this way: onCreate reads it with requireArguments,
         * which throws when no arguments were set.
         */
        fun newInstance(categoryId: Int) = SalePageListFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_CATEGORY_ID, categoryId) }
        }
    }
}
