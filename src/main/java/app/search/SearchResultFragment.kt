/*
 * Shows search results for one keyword as a switchable grid or list, driven by a `SearchViewModel`
 * that is shared with the host activity. `onAttach` copies the keyword and search type from the
 * arguments into the view model. `onCreateView` inflates the layout and wires the adapter,
 * dropdowns and buttons. `onActivityCreated` connects the filter panel and observes the result,
 * keyword and empty-state streams. Pull-to-refresh, a filter submit and an order change all end in
 * `onRefresh`, which clears the list and requests a fresh first page. The infinite-scroll helper
 * calls `onLoadMore` to append further pages.
 */
package app.search

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.TorlaNixApp
import app.R
import app.analytics.EventTracker
import app.analytics.SearchItemClickListener
import app.analytics.SearchPagingData
import app.base.BaseListFragment
import app.base.InfiniteScrollListener
import app.config.AppSettings
import app.network.extensions.mapApolloResponseWithDefault
import app.network.extensions.mapPythiaResponse
import app.download.CurrencyUtils
import e.a.d.p.favorite.InfiniteScrollHelper
import app.product.ProductPageFlag
import app.salepage.layout.ListModeType
import app.salepage.ui.model.SalePage2
import app.search3.LayoutType
import app.search3.SearchOrderItem
import app.search3.SearchOrderItemClickListener
import app.search3.SearchOrderType
import app.search.category.CountDataHolder
import app.search.category.SalePageCategoryAdapter
import app.search.category.SalePageItem
import app.search.category.SalePageItemEvent
import app.salepagelist.decoration.SalePageItemDecoration
import app.salepagelist.scroll.SearchResultScrollConfig
import app.search2.SearchFilterSubmitListener
import app.ui.navigation.ElevationLevel
import app.ui.navigation.NavigationHelper
import app.widget.ScreenUtils
import com.apollographql.apollo.api.Input
import com.torlanix.category.newcategory.RadioBanner
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.torlanix.product.ProductPageActivity
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.searchview.ui.DropdownLayout
import com.torlanix.searchview.ui.SearchFilterLayout
import com.torlanix.searchview.ui.SearchOrderLayout
import com.torlanix.ui.StackLayout
import com.torlanix.ui.TripleLayoutRecyclerView
import com.torlanix.views.TorlanixEmptyView
import common.createSubscriber
import common.isLowMemory

/**
 * Acts as the `PromotionDetailView` for `InfiniteScrollHelper`, which is how scrolling reaches
 * `onLoadMore`.
 */
class SearchResultFragment : BaseListFragment(), InfiniteScrollHelper.PromotionDetailView {
    /**
     * The argument keys read in `onAttach`. When a key is missing, the keyword and the search type
     * both fall back to an empty string.
     */
    companion object {
        const val EXTRA_SEARCH_WORD = "com.torlanix.extra.searchWord"
        const val EXTRA_SEARCH_TYPE = "com.torlanix.extra.searchType"
    }

    /**
     * Scoped to the activity, so the keyword, query options and result streams outlive this
     * fragment's view. The factory needs the application context, so the property must first be
     * read only after attachment.
     */
    private val viewModel: SearchViewModel by activityViewModels { SearchViewModelFactory(context?.applicationContext as Application, SearchRepository()) }
    /**
     * Created in `onActivityCreated` and reset by `onRefresh`, so that paging starts again from
     * the first page after every refresh.
     */
    private var loadMoreHelper: InfiniteScrollHelper? = null
    /**
     * Replaced with a new instance on each filter submit or order change, so item-click tracking
     * starts over for the new result set.
     */
    private var pagingHelper: SearchPagingData<SalePage2>? = null
    /**
     * Cleared to false whenever the filter or the sort order changes.
     */
    var hasLoadedFirstPage = false

    /**
     * Kept so that `applyListMode` can remove the current decoration from the list before adding
     * its replacement.
     */
    private var itemDecoration: SalePageItemDecoration? = null
    /**
     * Sent as "search_type" in the search analytics event. It is empty when the argument is
     * absent.
     */
    private lateinit var searchType: String
    /**
     * Assigned in `onCreateView`. Every view getter below reads through it, so touching any of
     * them earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var root: View
    /**
     * Its ordinal picks which `RadioBanner` child is shown as checked. `applyListMode` updates it.
     */
    private var listMode = ListModeType.DOUBLE

    /**
     * Each of these getters runs `findViewById` on every access; nothing is cached.
     */
    private val salePageListMainLayout: View get() = root.findViewById(R.id.salepage_list_main_layout)

    private val emptyView: TorlanixEmptyView get() = root.findViewById(R.id.search_empty_img)

    private val shopBrandLayout: RelativeLayout get() = root.findViewById(R.id.shop_brand_bottom)

    private val radioBanner: RadioBanner get() = root.findViewById(R.id.salepage_list_radiogroup)

    private val progressBar: ProgressBar get() = root.findViewById(R.id.progressbar)

    private val recyclerView: TripleLayoutRecyclerView get() = root.findViewById(R.id.recyclerview)

    val tabBar: LinearLayout get() = root.findViewById(R.id.salepage_list_tabbar)

    private val hotSuggestLayout: View get() = root.findViewById(R.id.search_hotsuggest_layout)

    private val hotSuggestView: StackLayout get() = root.findViewById(R.id.search_hotsuggest_view)

    private val filterButton: Button get() = root.findViewById(R.id.salepage_list_filter_button)

    private val orderButton: Button get() = root.findViewById(R.id.salepage_list_orderby_button)
    val filterLayout: DropdownLayout get() = root.findViewById(R.id.dropdown_filter)
    val orderLayout: DropdownLayout get() = root.findViewById(R.id.dropdown_order)

    /**
     * Lazy and tied to the fragment instance rather than to the view, so the loaded items survive
     * when the view is recreated.
     */
    private val adapter by lazy {
        SalePageCategoryAdapter()
    }

    override fun getElevationLevel(): ElevationLevel {
        return ElevationLevel.LevelZero
    }

    /**
     * Places the refresh spinner's end position at 70dp, converted to pixels with the app's
     * display metrics.
     */
    override fun initRefreshOffset() {
        swipeRefreshLayout?.setProgressViewOffset(
            false,
            0,
            NavigationHelper.dpToPx(70f, TorlaNixApp.getAppResources().displayMetrics)
        )
        super.initRefreshOffset()
    }

    /**
     * Gives a fresh decoration the shared spacing, a header flag and a top offset equal to the tab
     * bar height. If the context is null, the offset passed is null.
     */
    private fun configureItemDecoration(itemDecoration: SalePageItemDecoration, layoutType: LayoutType) {
        itemDecoration.layoutType = layoutType
        itemDecoration.setSpacing(R.dimen.xsmall_space)
        itemDecoration.hasHeader = true
        itemDecoration.setTopOffset(context?.resources?.getDimension(R.dimen.salepage_list_tabbar_height).let { it?.toInt() })
    }

    /**
     * Runs after `onCreateView`, so `root` and the dropdown contents already exist when the
     * observers are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (filterLayout.content as SearchFilterLayout)
            .setPriceRangeLiveData(viewModel.priceRange)

        (filterLayout.content as SearchFilterLayout)
            .setCategoriesLiveData(viewModel.filterGroups)

        (filterLayout.content as SearchFilterLayout)
            .setQueryOptionsLiveData(viewModel.queryOptionsHolder)

        (filterLayout.content as SearchFilterLayout)
            .setPayAndShippingLiveData(viewModel.filterSelection)

        // `result` is a triple: the page items, the paging info, and a flag that is true for a
        // load-more page. A load-more page is only appended. A first page rebuilds the header and
        // the visibility of the empty state.
        viewModel.result.observe(this, Observer { result ->
            swipeRefreshLayout?.apply {
                isRefreshing = false
                progressBar.visibility = View.GONE
                // Load-more path. An empty list appends nothing and leaves every view as it is.
                if (result.third) {
                    val list = result.first
                    if (list.isNotEmpty()) {
                        adapter.addItems(list.map { SalePageItemEvent(it) })
                    }
                } else {
                    val pages = result.first
                    val paging = result.second
                    // Clears the loading flag that `onResume` set before the first request.
                    viewModel.queryOptions.isLoading = false
                    shopBrandLayout.visibility = View.VISIBLE
                    if (pages.isNotEmpty()) {
                        visibility = View.VISIBLE
                        recyclerView.setHasHeaderPicture(true)
                        itemDecoration?.hasHeader = true
                        // The count row goes in before the items, so the total appears as the
                        // first row above the products.
                        adapter.addItems(listOf(CountDataHolder(paging.totalCount)))
                        adapter.addItems(pages.map { SalePageItemEvent(it) })
                        hotSuggestLayout.visibility = View.GONE
                        emptyView.visibility = View.GONE
                    } else {
                        // An empty first page hides the refresh container and shows the empty
                        // image together with the hot-keyword suggestions.
                        visibility = View.GONE
                        hotSuggestLayout.visibility = View.VISIBLE
                        emptyView.visibility = View.VISIBLE
                    }
                    // Re-checks the radio button that matches the current list mode, so the banner
                    // agrees with the active layout after a reload.
                    radioBanner.check(radioBanner.getChildAt(listMode.ordinal).id)
                }
            }
            // The main layout is revealed after any result, whichever branch ran.
            salePageListMainLayout.visibility = View.VISIBLE
        })

        // Rebuilds every suggestion tag from scratch. The earlier tags are removed first, so
        // repeated emissions do not stack duplicates.
        viewModel.keywords.observe(this, Observer { keywords ->
            progressBar.visibility = View.GONE
            hotSuggestView.removeAllViews()
            if (keywords.isEmpty()) {
                hotSuggestLayout.visibility = View.GONE
            } else {
                hotSuggestLayout.visibility = View.VISIBLE
                // One `LayoutParams` instance is shared by all tags, and each is a single line
                // ellipsized at the end.
                val layoutParams = StackLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val color = Color.parseColor("#666666")
                for (keyword in keywords) {
                    val textView = TextView(context)
                    textView.text = keyword
                    textView.layoutParams = layoutParams
                    textView.setBackgroundResource(R.drawable.search_hot_suggest_tag)
                    textView.setTextColor(color)
                    textView.textSize = 13f
                    // Tapping a tag opens the search view with that tag's text.
                    textView.setOnClickListener(hotSuggestClickListener)
                    textView.setSingleLine()
                    textView.ellipsize = TextUtils.TruncateAt.END
                    hotSuggestView.addView(textView)
                }
            }
        })
        // 0: no more pages to load, 1: the search found nothing
        viewModel.emptyState.observe(this, Observer { emptyState ->
            when (emptyState) {
                // Value 0 only shows the "no more data" toast. Values other than 0 and 1 do
                // nothing.
                0 -> ScreenUtils.showToast(activity, getText(R.string.search_no_more_data))
                // Value 1 requests hot keywords, shows the empty image and hides the list. The
                // subscription is kept in the view model's disposables, so it is tied to the view
                // model's lifetime.
                1 -> {
                    viewModel.disposables.add(
                        viewModel.repository.getHotKeywords()
                            .doOnNext(KeywordsConsumer(viewModel))
                            .subscribeWith(createSubscriber())
                    )
                    emptyView.visibility = View.VISIBLE
                    swipeRefreshLayout?.visibility = View.GONE
                    ScreenUtils.showToast(activity, getText(R.string.search_no_data))
                }
            }
        })

        // The title is the resource string followed directly by the keyword, with no separator
        // added between them.
        val searchString = viewModel.getApplication<Application>().resources.getString(R.string.search_salepage_title) + viewModel.keyword
        if (isAdded) {
            setActionBarTitle(searchString)
        }

        // The scroll configuration gets the tab bar and its height in pixels, so scrolling can act
        // on the tab bar. The trailing argument is 0.
        val searchResultScrollConfig = SearchResultScrollConfig(tabBar, NavigationHelper.getDimenPixelSize(R.dimen.salepage_list_tabbar_height), 0)

        // Created only after the observers are in place, so a load triggered by scrolling has a
        // listener ready for its result.
        loadMoreHelper = InfiniteScrollHelper(this, searchResultScrollConfig)
        recyclerView.setOnScrollListener(InfiniteScrollListener(loadMoreHelper))
    }

    /**
     * Runs before `onCreateView`, so the keyword and the default sort order are set before
     * `onResume` issues any load.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Pan mode keeps the window from resizing when the soft keyboard opens.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        val searchWord = arguments?.getString(EXTRA_SEARCH_WORD)
        searchType = arguments?.getString(EXTRA_SEARCH_TYPE) ?: ""

        // The starting decoration's top offset is 56dp, converted to pixels.
        itemDecoration = SalePageItemDecoration().apply {
            setTopOffset(NavigationHelper.dpToPx(56f, TorlaNixApp.getAppResources().displayMetrics))
        }

        viewModel.keyword = searchWord ?: ""
        // Resets the sort order on every attach. This matches the default button text and dropdown
        // selection set in `onCreateView`.
        viewModel.queryOptions.orderType = SearchOrderType.DEFAULT
    }

    /**
     * `root` must be assigned before any view getter is used, and `radioBanner` is the first one
     * read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.search_list_main, container, false)
        root = layout

        radioBanner.setRadioBannerOnClickListener(object : RadioBanner.OnRadioBannerClickListener {
            override fun onClick(layoutType: LayoutType) {
                // A banner click does not change the layout at once. It installs `applyListMode`
                // as the action on both dropdown layouts.
                filterLayout.setLayoutAction { applyListMode(layoutType) }
                orderLayout.setLayoutAction { applyListMode(layoutType) }
            }
        })

        // The grid starts with two columns. `applyListMode` later changes the span through
        // `setViewSpan`.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)

        adapter.from = getString(R.string.ga_data_category_favorite_search_result)
        adapter.viewTypeForTracking = getString(R.string.fa_search)
        adapter.itemClickListener = object : SalePageCategoryAdapter.OnItemClickListener {
            override fun onItemClick(item: SalePage2, position: Int) {
                // Positions 0 to 3 are tracked as a top-four click, and anything from 4 up as an
                // "other" click. For example, position 5 is logged as "other".
                if (position < 4) {
                    EventTracker.trackEventCategory(getString(R.string.ga_category_search), getString(R.string.ga_action_click_4), getString(R.string.ga_label_sale_click_search_4))
                } else {
                    EventTracker.trackEventCategory(getString(R.string.ga_category_search), getString(R.string.ga_action_click_other), getString(R.string.ga_label_ga_label_sale_click_search_other))
                }
                val activity = activity
                val productId = item.salePageId
                val keyword = viewModel.keyword
                // These are the arguments the product page reads. The code is null and the kind is
                // always `Normal`.
                val args = Bundle().apply {
                    putInt("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", productId)
                    putString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SearchText", keyword)
                    putBoolean("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.IsShoppingCart", false)
                    putString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.Code", null)
                    putString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageKindDef", SalePageKindDef.Normal.name)
                }
                // Shared flag, set before launch, that tells the product page the visit came from
                // search.
                ProductPageFlag.fromSearch = true
                if (activity != null) {
                    val intent = Intent(activity, ProductPageActivity::class.java).apply {
                        putExtras(args)
                    }
                    // When memory is low, the code frees memory and shows a toast before starting
                    // the activity. Both branches start the same intent.
                    if (isLowMemory()) {
                        NavigationHelper.releaseMemory(activity)
                        Toast.makeText(activity, activity.getString(R.string.low_memory), Toast.LENGTH_SHORT).show()
                        activity.startActivity(intent)
                    } else {
                        activity.startActivity(intent)
                    }
                }
            }
        }
        pagingHelper = SearchPagingData()
        // Forwards item clicks to whichever `pagingHelper` is current. If an item's data is not a
        // `SalePage2`, null is passed in its place.
        adapter.exposureListener = object : SearchItemClickListener<SalePageItem<*>> {
            override fun onItemClick(item: SalePageItem<*>, position: Int) {
                val salePageItem = item as SalePageItem<*>?
                pagingHelper?.trackItemClick(salePageItem?.data as? SalePage2, position, SearchItemImpressionCallback(this@SearchResultFragment))
            }
        }
        recyclerView.adapter = adapter

        // The refresh layout must be assigned before `initRefreshOffset`, which reaches it through
        // a safe call and would otherwise skip the offset.
        swipeRefreshLayout = layout.findViewById(R.id.ptr_layout)
        initRefreshOffset()
        recyclerView.setTabBar(tabBar)

        val categoryTreeBar = layout.findViewById<View>(R.id.salepage_category_tree_bar)
        categoryTreeBar.visibility = View.GONE

        filterLayout.setToggleListener(dropdownToggleListener)
        orderLayout.setToggleListener(dropdownToggleListener)
        // Observes the tab bar before each draw through `TabBarPreDrawListener`.
        tabBar.viewTreeObserver.addOnPreDrawListener(TabBarPreDrawListener(this))

        filterButton.setOnClickListener(FilterClickListener(this))

        // The button starts with the default order text, matching the order type set in
        // `onAttach`.
        orderButton.text = SearchOrderType.DEFAULT.orderTypeString
        orderButton.setOnClickListener(OrderClickListener(this))

        (filterLayout.content as SearchFilterLayout)
            .setSearchResultViewModel(viewModel)

        (filterLayout.content as SearchFilterLayout)
            .setSearchFilterSubmitListener(filterSubmitListener)

        (orderLayout.content as SearchOrderLayout).setup(context, 1, false)
        (orderLayout.content as SearchOrderLayout).setOrderListItemClickListener(orderItemClickListener)
        (orderLayout.content as SearchOrderLayout).setSelectedOrderType(SearchOrderType.DEFAULT.orderType)

        // The tab bar starts raised to `LevelOne`. The dropdown toggle listener later switches it
        // between `LevelOne` and `LevelZero`.
        ElevationLevel.elevate(tabBar, ElevationLevel.LevelOne)
        return layout
    }

    /**
     * Clears every item, including the count header, and resets paging before requesting a new
     * first page. The result observer then rebuilds the header.
     */
    override fun onRefresh() {
        emptyView.visibility = View.GONE
        hotSuggestLayout.visibility = View.GONE
        adapter.apply {
            items.clear()
            notifyDataSetChanged()
        }
        loadMoreHelper?.reset()
        viewModel.loadByType(SearchType.NORMAL)
    }

    /**
     * Loads only on a first, unfiltered entry: the adapter is empty, no price, payment, shipping
     * or category filter is set, and the total is still unknown. Coming back with a list already
     * shown does not reload it.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.trackView(viewModel.getApplication<Application>().getString(R.string.fa_search), null, null, false)
        if (adapter.itemCount == 0 && with(viewModel.queryOptions) {
                minPriceText == null && maxPriceText == null && paymentTypes.isNullOrEmpty() && shippingTypes.isNullOrEmpty() && categoryId == null
            } && viewModel.isTotalLengthUnknown()
        ) {
            progressBar.visibility = View.VISIBLE
            viewModel.queryOptions.apply {
                // `isLoading` stays true until the result observer clears it on a non-load-more
                // page.
                matchScore = 0.8
                isLoading = true
            }

            val keyword = viewModel.keyword
            // At this point the total is usually not yet known, so "number_of_result" is added
            // only when a count is present.
            val resultCount = viewModel.paging.value?.totalCount
            EventTracker.firebaseTracker.firebaseAnalytics.logEvent(
                "search",
                Bundle().apply {
                    putString("search_term", keyword)
                    resultCount?.also { putInt("number_of_result", it) }
                    putString("search_type", searchType)
                }
            )
            // The same search event is also sent through the app's own event logger, with the same
            // keys.
            val eventLogger = EventTracker.eventLogger
            app.analytics.EcommerceTracker.PurchaseEventBuilder().apply {
                params["search_term"] = keyword
                params["search_type"] = searchType
                resultCount?.also { params["number_of_result"] = it }
                setEventName("search")
            }.also { eventLogger.sender.send(it.build()) }

            viewModel.loadByType(SearchType.NORMAL)

            val queryOptions = viewModel.queryOptions
            // The arguments are positional and must stay in the order of the generated
            // `SearchQueryOptions` constructor. Null values become explicitly null inputs.
            val searchQueryOptions = SearchQueryOptions(
                Input.fromNullable(queryOptions.orderType?.orderType),
                Input.fromNullable(queryOptions.categoryId),
                Input.fromNullable(queryOptions.minPrice()),
                Input.fromNullable(queryOptions.maxPrice()),
                Input.fromNullable(queryOptions.joinedPaymentTypes),
                Input.fromNullable(queryOptions.joinedShippingTypes),
                Input.fromNullable(queryOptions.matchScore),
                Input.fromNullable(queryOptions.isLoading),
                Input.fromNullable(queryOptions.isAccurateComparison)
            )
            // The filter query uses the configured shop id and the current keyword.
            val filtersQuery = Android_searchFiltersQuery(AppSettings.instance.shopId, viewModel.keyword, Input.fromNullable(searchQueryOptions))
            // `onErrorReturn` maps any failure to a default value, so the stream completes
            // normally and the consumer still updates the view model.
            viewModel.disposables.add(
                TorlaNixApiClient.query(filtersQuery).mapPythiaResponse().mapApolloResponseWithDefault()
                    .map(SearchFiltersResponseMapper)
                    .onErrorReturn(SearchFiltersErrorMapper)
                    .doOnNext(FilterResultConsumer(viewModel))
                    .subscribeWith(createSubscriber())
            )
        }
        // The list is redrawn on every resume, whether or not a load was started.
        adapter.notifyDataSetChanged()
    }

    /**
     * Re-syncs the checked radio button with `listMode` each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        radioBanner.check(radioBanner.getChildAt(listMode.ordinal).id)
    }

    /**
     * Logs the chosen filters and then reloads from page one. Blank strings are not logged, and
     * unparsable prices are dropped.
     */
    private val filterSubmitListener = object : SearchFilterSubmitListener {
        override fun onFilterSubmit() {
            viewModel.apply {
                val currency = CurrencyUtils.getCurrencyCode(context)
                // `joinToString` uses ", " between values, so payment types `[A, B]` become "A,
                // B". An empty selection gives "", which is then skipped.
                val payment = queryOptions.paymentTypes.joinToString()
                val shipping = queryOptions.shippingTypes.joinToString()
                // A price text such as "abc" parses to null and is left out, while "100" becomes
                // 100.0.
                val min = queryOptions.minPriceText?.toDoubleOrNull()
                val max = queryOptions.maxPriceText?.toDoubleOrNull()
                val category = queryOptions.categoryId?.toString() ?: ""
                // The search key is set only for accurate comparison; otherwise it is null and is
                // not sent.
                val search = if (queryOptions.isAccurateComparison) {
                    getApplication<Application>().getString(R.string.fa_search_type_accurate_comparison)
                } else {
                    null
                }

                EventTracker.firebaseTracker.firebaseAnalytics.logEvent(
                    "search_filter",
                    Bundle().apply {
                        payment.also { if (it.isNotBlank()) putString("payment", it) }
                        shipping.also { if (it.isNotBlank()) putString("shipping", it) }
                        min?.also { putDouble("min_value", it) }
                        max?.also { putDouble("max_value", it) }
                        category.also { if (it.isNotBlank()) putString("item_category", it) }
                        currency?.also { putString("currency", it) }
                        search?.also { putString("search", it) }
                    }
                )

                val eventLogger = EventTracker.eventLogger
                app.analytics.EcommerceTracker.PurchaseEventBuilder().apply {
                    payment.also { if (it.isNotBlank()) params["payment"] = it }
                    shipping.also { if (it.isNotBlank()) params["shipping"] = it }
                    min?.also { params["min_value"] = it }
                    max?.also { params["max_value"] = it }
                    category.also { if (it.isNotBlank()) params["item_category"] = it }
                    currency?.also { params["currency"] = it }
                    search?.also { params["search"] = it }
                    setEventName("search_filter")
                }.also { eventLogger.sender.send(it.build()) }

                // Fresh click tracking and paging state for the filtered results, followed by a
                // full refresh.
                pagingHelper = SearchPagingData()
                hasLoadedFirstPage = false
                onRefresh()
            }
        }
    }

    /**
     * Raises the tab bar while a dropdown is open and lowers it again when the dropdown closes.
     */
    private val dropdownToggleListener = object : DropdownLayout.ToggleListener {
        override fun onOpen() {
            ElevationLevel.elevate(tabBar, ElevationLevel.LevelOne)
        }

        override fun onClose() {
            ElevationLevel.elevate(tabBar, ElevationLevel.LevelZero)
        }

        override fun onToggle() {
        }
    }

    private val hotSuggestClickListener = View.OnClickListener { v ->
        val textView = v as TextView
        NavigationHelper.openSearchView(context, textView.text.toString(), null)
    }

    private val orderItemClickListener = object : SearchOrderItemClickListener {
        override fun onOrderItemClick(orderBy: SearchOrderItem) {
            // The item's `toString` must match a `SearchOrderType` constant name exactly, or
            // `valueOf` throws `IllegalArgumentException`.
            with(SearchOrderType.valueOf(orderBy.toString())) {
                orderButton.text = orderTypeString
                viewModel.queryOptions.orderType = this
                EventTracker.trackSortOrder((orderType), getString(R.string.fa_search))
            }
            // A new sort order restarts click tracking and reloads from the first page.
            pagingHelper = SearchPagingData()
            hasLoadedFirstPage = false
            onRefresh()
        }
    }

    /**
     * Called through `InfiniteScrollHelper`. The result arrives with its load-more flag set, so
     * its items are appended.
     */
    override fun onLoadMore() {
        viewModel.loadByType(SearchType.LOAD_MORE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing while `itemDecoration` is null. Otherwise it swaps the decoration and sets both
     * the span and the adapter view type: `SINGLE` gives span 1 and type 0, `DOUBLE` gives span 2
     * and type 1, and every other type gives span 1 and type 2.
     */
    private fun applyListMode(layoutType: LayoutType) {
        itemDecoration?.also {
            // The old decoration is removed first so that spacing is not applied twice.
            recyclerView.removeItemDecoration(it)
            recyclerView.invalidateItemDecorations()
            val newItemDecoration = SalePageItemDecoration()
            when (layoutType) {
                LayoutType.SINGLE -> {
                    configureItemDecoration(newItemDecoration, layoutType)
                    recyclerView.addItemDecoration(newItemDecoration)
                    recyclerView.setViewSpan(1)
                    adapter.viewType = 0
                    listMode = ListModeType.SINGLE
                }
                LayoutType.DOUBLE -> {
                    configureItemDecoration(newItemDecoration, layoutType)
                    recyclerView.addItemDecoration(newItemDecoration)
                    recyclerView.setViewSpan(2)
                    adapter.viewType = 1
                    listMode = ListModeType.DOUBLE
                }
                else -> {
                    configureItemDecoration(newItemDecoration, layoutType)
                    recyclerView.addItemDecoration(newItemDecoration)
                    recyclerView.setViewSpan(1)
                    adapter.viewType = 2
                    listMode = ListModeType.TRIPLE
                }
            }
            // The new decoration is stored so the next switch can remove it.
            itemDecoration = newItemDecoration
            adapter.notifyDataSetChanged()
        }
    }
}
