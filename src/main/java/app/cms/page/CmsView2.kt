/*
 * Shows a CMS page as a six-column grid list. A presenter created during construction gets this
 * view as its target, and module lists come back through setModules, which turns each module into
 * title, content and filler rows and appends them to the adapter. clearModules empties those rows
 * and the decoration caches, so a full replacement needs clearModules before setModules.
 * startAutoRefresh rebinds some visible rows, loads the first page and starts a one-second timer;
 * stopAutoRefresh cleans up the presenter and cancels that timer. For hidden and custom pages it
 * also tracks analytics and sends the error message and title to a CustomPageListener.
 */
package app.cms.page

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsActivityA
import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBlogB
import com.torlanix.data.model.cms.model.data.CmsBlogList
import com.torlanix.data.model.cms.model.data.CmsHeaderA
import com.torlanix.data.model.cms.model.data.CmsHeaderB
import com.torlanix.data.model.cms.model.data.CmsProductA
import com.torlanix.data.model.cms.model.data.CmsProductB
import com.torlanix.data.model.cms.model.data.CmsIxroRix
import com.torlanix.data.model.cms.model.data.CmsTitle
import app.startup.IdResources
import app.startup.LayoutResources
import app.startup.SearchStrings
import app.analytics.EventTracker
import app.analytics.SearchPagingData
import app.config.AppSettings
import app.config.CmsConfig
import app.download.CrashLogger
import e.a.d.p.favorite.InfiniteScrollHelper
import app.cms.core.ui.scroll.InfiniteScrollListener
import app.cms.page.cmsholder.CmsViewHolder
import app.cms.page.cmsmodel.CmsActivityAItem
import e.a.b.cmsmodel.CmsActivityBItem
import app.cms.page.cmsmodel.CmsBannerAItem
import app.cms.page.cmsmodel.CmsBannerBItem
import app.cms.page.cmsmodel.CmsBannerCItem
import app.cms.page.cmsmodel.CmsBannerDItem
import e.a.b.cmsmodel.CmsBannerItem
import app.cms.page.cmsmodel.CmsBlogBItem
import app.cms.page.cmsmodel.CmsBlogListItem
import app.cms.page.cmsmodel.CmsHeaderAItem
import app.cms.page.cmsmodel.CmsHeaderBItem
import app.cms.page.cmsmodel.CmsItem
import e.a.b.cmsmodel.CmsProductAItem
import e.a.b.cmsmodel.CmsProductBItem
import e.a.b.cmsmodel.CmsIxroRixItemWrapper
import e.a.b.cmsmodel.CmsTextItem
import app.cms.page.cmsmodel.CmsTitleItem
import app.cms.page.cmspromotion.CmsItemDecoration
import helper.LoginHelper
import java.util.Timer

class CmsView2(
        _context: Context,
        val cmsType: CmsType,
        val hashCode: String?
) : LinearLayout(_context), CmsView, CmsDataView, InfiniteScrollHelper.PromotionDetailView {

    /**
     * The RecyclerView and the span lookup both use this adapter; its items list is the one list
     * that setModules appends to and clearModules empties.
     */
    private val adapter = CmsAdapter(context, cmsType, this)
    private val itemDecoration = CmsItemDecoration()
    /**
     * Read once at construction, so a shop name saved later is not seen; it is used only as the
     * custom-page fallback title in getPageTitle.
     */
    private val shopName = context.getSharedPreferences("com.torlanix.ShopInfo", Context.MODE_PRIVATE)
            .getString("com.torlanix.shopinfo.key", "")

    private val handler = Handler()

    /**
     * Assigned at the end of init, so refreshRunnable and startAutoRefresh must only run after
     * construction finishes.
     */
    private lateinit var recyclerView: RecyclerView

    internal val pendingItems = SearchPagingData<Any>()
    internal val keys = ArrayList<String>()


    /**
     * Stamps every attached CmsViewHolder with one shared timestamp, so all visible rows are
     * updated against the same moment; other holder types are skipped. It touches views, so it
     * must run on the main thread.
     */
    internal val refreshRunnable = Runnable {
        val currentTimeStamp = System.currentTimeMillis()
        val count = recyclerView.childCount
        for (i in 0..count-1) {
            val view = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(view)
            if (viewHolder is CmsViewHolder) {
                viewHolder.updateTime(currentTimeStamp, false)
            }
        }
    }

    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cmsPresenter: CmsPresenter

    /**
     * Clears the item list and the decoration's header and banner caches together, so the caches
     * start empty along with the rows before the next setModules.
     */
    override fun clearModules() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        itemDecoration.headerCache.cachedItems.clear()
        itemDecoration.bannerCache.cachedItems.clear()
    }

    /**
     * Turns each module into its run of rows and appends them, keeping existing rows. A data
     * object whose class doesn't match moduleType makes the cast throw ClassCastException.
     */
    override fun setModules(modules: List<CmsModuleWrapper<*>>) {
        val items = modules.map {
            when (it.moduleType) {
                CmsModuleType.HeaderA -> listOf<CmsItem>(
                        CmsHeaderAItem(it.data as CmsHeaderA)
                )
                CmsModuleType.HeaderB -> listOf<CmsItem>(
                        CmsHeaderBItem(it.data as CmsHeaderB)
                )
                // Each banner module gives a title slot followed by one banner item.
                CmsModuleType.BannerA -> listOf(
                        createTitleItem((it.data as CmsBanner).cmsTitle),
                        CmsBannerAItem(it.data as CmsBanner)
                )
                CmsModuleType.BannerB -> listOf(
                        createTitleItem((it.data as CmsBanner).cmsTitle),
                        CmsBannerBItem(it.data as CmsBanner)
                )
                CmsModuleType.BannerC -> listOf(
                        createTitleItem((it.data as CmsBanner).cmsTitle),
                        CmsBannerCItem(it.data as CmsBanner)
                )
                CmsModuleType.BannerD -> listOf(
                        createTitleItem((it.data as CmsBanner).cmsTitle),
                        CmsBannerDItem(it.data as CmsBanner)
                )
                CmsModuleType.BannerE -> listOf(
                        createTitleItem((it.data as CmsBanner).cmsTitle),
                        CmsBannerItem(it.data as CmsBanner)
                )
                // listOfNotNull drops a switched-off title. Null products are removed before
                // indexing, so the index counts only real products: [p0, null, p1] gives indices 0
                // and 1.
                CmsModuleType.ProductA -> {
                    val data = it.data as CmsProductA
                    val items = listOfNotNull(
                            createTitleItem(data.title)
                    )
                            .plus(
                                    data.product.filterNotNull()
                                            .mapIndexed { index, cmsProduct ->
                                                CmsProductAItem(
                                                        cmsProduct,
                                                        data.productAInfo,
                                                        data.productCardEdge,
                                                        index,
                                                        data.title)
                                            }
                                            .run {
                                                // Pad to an even number of products
                                                if (this.size % 2 != 0) {
                                                    // Example: 3 products become 4 rows, the last being
                                                    // CmsProductAItem.EMPTY; 4 products stay as they
                                                    // are.
                                                    this.plus(CmsProductAItem.EMPTY)
                                                } else {
                                                    this
                                                }
                                            }
                            )

                    return@map items
                }
                // Same shape as ProductA, using productBInfo and CmsProductBItem.EMPTY as the
                // filler.
                CmsModuleType.ProductB -> {
                    val data = it.data as CmsProductB
                    val items = listOfNotNull(createTitleItem(data.title))
                            .plus(data.product.filterNotNull()
                                    .mapIndexed { index, cmsProduct ->
                                        CmsProductBItem(
                                                cmsProduct,
                                                data.productBInfo,
                                                data.productCardEdge,
                                                index,
                                                data.title)
                                    }
                                    .run {
                                        // Pad to an even number of products
                                        if (this.size % 2 != 0) {
                                            this.plus(CmsProductBItem.EMPTY)
                                        } else {
                                            this
                                        }
                                    }
                            )

                    return@map items
                }
                // Title when on, then one row per non-null blog entry, each carrying the module
                // title and moduleKey.
                CmsModuleType.BlogA -> {
                    val data = (it.data as CmsBlogList)

                    val items = listOfNotNull(
                            createTitleItem(data.cmsTitle)
                    )
                            .plus(data.blogList.filterNotNull()
                                    .mapIndexed { index, item ->
                                        CmsBlogListItem(item, data.cmsTitle, data.moduleKey)
                                    })

                    return@map items
                }
                // A title slot, then one item built from the module's detail, title and key.
                CmsModuleType.BlogB -> {
                    listOf(
                            createTitleItem((it.data as CmsBlogB).cmsTitle),
                            CmsBlogBItem((it.data as CmsBlogB).detail,
                                    (it.data as CmsBlogB).cmsTitle,
                                    (it.data as CmsBlogB).moduleKey)
                    )
                }
                CmsModuleType.ActivityA -> {

                    listOf(
                            createTitleItem((it.data as CmsActivityA).title),
                            CmsActivityAItem((it.data as CmsActivityA).detail)
                    )
                }
                // The title goes into both the title slot and the activity item.
                CmsModuleType.ActivityB -> {
                    val data = (it.data as CmsActivityB)

                    listOf(
                            createTitleItem(data.title),
                            CmsActivityBItem(data.title, data)
                    )
                }
                // Title, one wrapper per board entry carrying the module title, then a footer text
                // item that is appended even when the entry list is empty.
                CmsModuleType.BoardA -> {
                    val data = (it.data as CmsIxroRix)

                    val titleItems = listOfNotNull(
                            createTitleItem(data.title)
                    )
                    val staffItems = data.ixroRixItemList
                            .map {
                                CmsIxroRixItemWrapper(
                                        data.title,
                                        it)
                            }


                    val items = titleItems
                            .plus(staffItems)
                            .plus(CmsTextItem(data.footerText))


                    return@map items
                }
                else -> {
                    // Unrecognised module types add no rows instead of failing.
                    listOf<CmsItem>()
                }
            }
        }
                .flatten()
        // The loading flag is cleared only after the new rows are added, and then the whole list
        // is rebound.
        adapter.items.addAll(items)
        adapter.isLoading = false
        adapter.notifyDataSetChanged()
    }

    /**
     * Public and nullable, so a host may set or clear it at any time.
     */
    var onScrollListener: CmsScrollListener? = null
    private var onCmsViewRefreshedListener: CmsRefreshListener? = null
    private var customPageListener: CustomPageListener? = null

    override fun setOnCmsViewRefreshedListener(listener: CmsRefreshListener) {
        onCmsViewRefreshedListener = listener
    }

    override fun setCustomPageListener(listener: CustomPageListener) {
        customPageListener = listener
    }

    /**
     * Leaves adapter.isLoading untouched; it only forwards to the refresh listener and does
     * nothing when none is set.
     */
    override fun showLoading() {

        onCmsViewRefreshedListener?.onCmsViewRefreshed()
    }

    /**
     * Only resets the adapter flag; no notify call is made here.
     */
    override fun hideLoading() {
        adapter.isLoading = false
    }

    /**
     * Hidden and custom pages send the same turn-back message to the page listener. Main pages
     * ignore errors, and so does every page type when no listener is set.
     */
    override fun showError() {
        when (cmsType) {
            CmsType.HiddenPage -> {
                customPageListener?.onTurnBackMessage(
                        context.getString(SearchStrings.hiddenpage_turn_back_dialog_message)
                )
            }
            CmsType.CustomPage -> {
                customPageListener?.onTurnBackMessage(
                        context.getString(SearchStrings.hiddenpage_turn_back_dialog_message)
                )
            }
            else -> {

            }
        }

    }

    /**
     * The string is used as the page title through getPageTitle, so an empty value falls back
     * according to page type before tracking.
     */
    override fun setBannerImage(image: String) {
        val title = getPageTitle(image)

        when (cmsType) {
            CmsType.HiddenPage -> {


                // Hidden-page tracking: sets the tracker title and screen name, logs the screen
                // with the crash logger, then records a view, passing hashCode.
                val gaScreenName =
                        context.getString(SearchStrings.ga_screen_name_hiddenpage)
                EventTracker.setTrackerTitle(title)
                LoginHelper.setScreenName(gaScreenName)
                CrashLogger.getInstance()
                        .logScreen(gaScreenName, title)
                EventTracker.trackView(context
                        .getString(SearchStrings.fa_hidden_page),
                        title, hashCode, false)
            }
            CmsType.CustomPage -> {


                // Same sequence as the hidden page, with custom-page screen and event names.
                val gaScreenName =
                        context.getString(SearchStrings.ga_screen_name_custompage)
                EventTracker.setTrackerTitle(title)
                LoginHelper.setScreenName(gaScreenName)
                CrashLogger.getInstance()
                        .logScreen(gaScreenName, title)
                EventTracker.trackView(context
                        .getString(SearchStrings.fa_custom_page),
                        title, hashCode, false)
            }
            else -> {

            }
        }
    }

    /**
     * Runs after the property initializers above, so adapter, itemDecoration and shopName already
     * exist when the presenter and list are set up.
     */
    init {
        // Gets this view as its display target, along with the shop id, page type and hashCode.
        cmsPresenter = CmsPagePresenter(
                AppSettings.INSTANCE.shopId,
                cmsType,
                hashCode,
                CmsRepository(),
                this,
                CmsConfig.getInstance())

        // Inflates into this LinearLayout with attachToRoot true, which must happen before
        // findViewById can find the RecyclerView.
        LayoutInflater.from(context).inflate(
                LayoutResources.cms_view_layout,
                this,
                true)


        adapter.clickListener = CmsProductClickListener(this)



        recyclerView = (findViewById<RecyclerView>(IdResources.cms_view_recycler_view).apply view@{

            // With no item animator, notifyItemChanged and notifyDataSetChanged rebind rows in
            // place without change animations.
            this.itemAnimator = null

            // Must be set before the span lookup below, which reads this RecyclerView's adapter;
            // reversing the order would give it null.
            this.adapter = this@CmsView2.adapter


            // Six spans per row; CmsSpanSizeLookup decides how many spans each row takes.
            this.layoutManager = GridLayoutManager(this.context, 6)
                    .apply {
                        spanSizeLookup =
                                CmsSpanSizeLookup().apply {
                                    // Instantiate spanSizeLookup
                                    this.adapter = this@view.adapter

                                    // Caches span indices so layout does not recompute them for
                                    // every position.
                                    isSpanIndexCacheEnabled = true
                                }
                    }

            this.addItemDecoration(itemDecoration)

            this.addOnScrollListener(
                    InfiniteScrollListener(CmsScrollCallback(this@CmsView2))
            )




        })

    }

    /**
     * Each resume asks the presenter for the next page rather than reloading.
     */
    override fun onResume() {
        cmsPresenter.loadNextPage()
    }

    /**
     * Reloads through the presenter and clears the adapter's loading flag right away, without
     * waiting for setModules.
     */
    override fun refresh() {
        cmsPresenter.reload()
        adapter.isLoading = false
    }

    /**
     * Replaced on each startAutoRefresh. A cancelled Timer cannot be rescheduled, so a new one is
     * created every time.
     */
    var timer: Timer? = null


    override fun startAutoRefresh() {
        // Rebind the visible items of view type 6

        val count = recyclerView.childCount
        // Only attached children are checked, so off-screen rows are not notified here.
        for (i in 0..count-1) {
            val view = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(view)
            if (recyclerView.adapter?.getItemViewType(position) == 6) {
                adapter.notifyItemChanged(position)
            }
        }
        // The first page is requested after the visible rows are marked for rebinding.
        cmsPresenter.loadFirstPage()

        // Cancelling first keeps only one timer running even if start is called twice without
        // stop.
        timer?.cancel()
        timer = Timer().apply {
            // Runs first after 1000 ms and then every 1000 ms. Timer tasks run on the Timer's own
            // thread, so any view work started from the task must be posted to the main thread.
            scheduleAtFixedRate(CmsAutoRefreshTask(this@CmsView2), 1000, 1000)
        }

    }

    /**
     * Cancels the timer but keeps the cancelled instance in timer; the next startAutoRefresh
     * replaces it.
     */
    override fun stopAutoRefresh() {
        cmsPresenter.cleanUp()
        timer?.cancel()
    }

    /**
     * A non-empty string comes back unchanged. An empty one becomes the default hidden-page title,
     * the stored shop name (or empty) for custom pages, and stays empty for the main page. The
     * when has no else, so it must cover every CmsType.
     */
    fun getPageTitle(image: String): String {
        return image.takeIf { it.isNotEmpty() } ?: when (cmsType) {
            CmsType.MainPage -> image
            CmsType.HiddenPage -> context.getString(SearchStrings.hiddenpage_default_title)
            CmsType.CustomPage -> shopName ?: ""
        }
    }

    /**
     * Returns null when the title is missing or isTurnOn is false, so callers can drop it with
     * listOfNotNull.
     */
    fun createTitleItem(title: CmsTitle?): CmsTitleItem? {
        return title?.takeIf { it.isTurnOn }?.let {
            CmsTitleItem(it)
        }
    }

    /**
     * Main pages never pass titles on; other page types go through getPageTitle, so an empty title
     * still gets a fallback.
     */
    override fun setTitle(title: String) {
        if (cmsType != CmsType.MainPage) {
            customPageListener?.setTitle(getPageTitle(title))
        }
    }
}
