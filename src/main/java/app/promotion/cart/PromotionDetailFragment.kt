/*
 * Shows one promotion's detail screen: an info header with a countdown, tabs of sale pages for
 * each promotion group in a ViewPager, and a basket. onCreateView builds the presenter from the
 * fragment arguments and wires the pager and basket. onResume loads the promotion detail the first
 * time and reloads matched sale pages after that. onStart starts a one-second countdown timer and
 * registers for EventBus events, and onStop undoes both and clears pending subscriptions. Clicking
 * an item stores it in currentItem and fetches its sale page. A later BasketSkuEvent adds that
 * item to the basket, and the tab lists are then copied again from the presenter's salePageStore.
 */
package app.promotion.cart

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.promotion.v3.SalePage
import com.torlanix.event.BasketSkuEvent
import com.torlanix.event.ShoppingCartRefreshEvent
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import com.torlanix.module.promotion.ui.v3.detail.PromotionDetailInfoView
import com.torlanix.retrofit.TorlaNixApiClient

import app.core.PromotionDetailTracker
import app.R as AppR
import app.analytics.EventTracker
import app.categorytree.wrapper.CategoryWrapper
import app.config.AppSettings
import app.base.BaseFragment
import app.fragment.scroll.LoadMoreListener
import app.promotion.R
import promotion.engine.basket.calculate.BasketItemTagListener
import app.promotion.cart.item.CategoryFilterItem
import app.promotion.cart.item.PromotionSalePageItem
import app.promotion.cart.pager.PromotionPageItem
import app.promotion.cart.pager.PromotionPagerAdapter
import app.promotion.toolbar.ToolbarController
import app.promotion.model.tab.CategoryTabAdapter
import tracking.SerialTrackerFactory
import app.download.CrashLogger
import app.ui.navigation.ButtonThemer
import app.ui.navigation.ElevationLevel
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import app.ui.route.PromotionRouter
import helper.LoginHelper
import de.greenrobot.event.EventBus
import unnamed.TraceDialogClickListener

import java.util.Timer

class PromotionDetailFragment : BaseFragment(), LoadMoreListener {

    /**
     * Passed as the changed item's position to refreshTabItem when a BasketSkuEvent arrives.
     */
    var tabIndex: Int = 0
    lateinit var mContext: Context
    private lateinit var mView: View
    /**
     * Created in onCreateView, so the listener, lifecycle methods and EventBus handlers must not
     * run before the view is created.
     */
    lateinit var mPresenter: PromotionCartPresenter

    lateinit var mViewPagerAdapter: PromotionPagerAdapter
    lateinit var mPromoteCategoryTree: CategoryTabAdapter
    private lateinit var mToolbarController: ToolbarController
    /**
     * Replaced on each onStart and cancelled in onStop and onRefresh. A cancelled Timer cannot
     * schedule again, so every start needs a new one.
     */
    private var timer: Timer? = null
    /**
     * The item last clicked in a list; the BasketSkuEvent handler adds it to the basket and marks
     * it selected.
     */
    private var currentItem: PromotionSalePageItem? = null

    /**
     * These lazy lookups resolve on first access, so they may only be read after onCreateView has
     * assigned mView.
     */
    private val progressBar by lazy { mView.findViewById<View>(R.id.promote_progressbar) as ProgressBar }
    val basketLayout by lazy { mView.findViewById<View>(R.id.basket_layout) as PromotionBasketLayout }
    val promotionDetailInfoView by lazy { mView.findViewById<View>(R.id.promotion_detail_info_view) as PromotionDetailInfoView }
    val tabLayoutContainer by lazy { mView.findViewById<View>(R.id.promotion_engine_tab_layout_container) as ConstraintLayout }
    val tabLayout by lazy { mView.findViewById<View>(R.id.promotion_engine_tab_layout) as TabLayout }
    private val appBarLayout by lazy { mView.findViewById<View>(R.id.promotion_engine_appbar_layout) as AppBarLayout }
    val viewPager by lazy { mView.findViewById<View>(R.id.promote_engine_view_pager) as ViewPager }
    val tabHintLayout by lazy { mView.findViewById<View>(R.id.promotion_tab_hint_dialog) as ConstraintLayout }
    val okButton by lazy { mView.findViewById<View>(R.id.ok_btn) as Button }

    override fun getToolbarStyle(): ElevationLevel = ElevationLevel.DontChange

    /**
     * Attached to every page adapter in refreshAllTabItems, so clicks on any tab end up here.
     */
    val promotionListener: PromotionSalePageAdapter.PromotionSalePageListener = object : PromotionSalePageAdapter.PromotionSalePageListener {
        override fun onDetailClicked(data: PromotionEngineDetailData) {
            PromotionRouter.openPromotionDetail(activity, data, mPresenter.isShoppingCart)
        }

        override fun onSalePageClicked(salePage: SalePage) {
            if (mPresenter.isShoppingCart) {
                NavigationHelper.openSalePageForCart(activity, salePage.salePageId)
            } else {
                NavigationHelper.openSalePage(activity, salePage.salePageId)
            }
        }

        // Fetches the clicked sale page by shop and page ID, maps it, and hands it to
        // SalePageInfoHandler with the tab index. The subscription joins the presenter's
        // disposables, so onStop clears it.
        override fun onItemClicked(item: PromotionSalePageItem, tabIndex: Int) {
            showProgress()
            currentItem = item
            val presenter = mPresenter
            val selectedItem = currentItem
            presenter.fragment.showProgress()
            // The builder starts as a copy of the current tab's tag ID.
            val builder = StringBuilder(presenter.currentTagId)
            if (selectedItem != null) {
                val shopId = AppSettings.instance.getShopId()
                val salePageId = selectedItem.salePage.salePageId.toString()
                val flowable = TorlaNixApiClient.getSalePage(shopId, salePageId, AppSettings.instance.getApiVersion(), "AndroidApp")
                val subscriber = flowable.map(SalePageWrapperMapper)
                    .subscribeWith(LoginHelper.toSubscriber(SalePageInfoHandler(selectedItem, presenter, tabIndex, builder)))
                presenter.disposables.disposables.add(subscriber)
            }
        }

        // Called when the promotion has ended: the countdown stops, and the dialog can't be
        // cancelled, so the only way out is OK, which finishes the activity.
        override fun onRefresh() {
            timer?.cancel()
            AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.strings_promotion_discount_is_end))
                .setCancelable(false)
                .setMessage(getString(R.string.strings_promotion_discount_click_back_to_previous_page))
                .setPositiveButton(getString(AppR.string.ok)) { _, _ ->
                    activity?.finish()
                }
                .show()
        }

        // Falls back to category ID 0 when the filter item has no category, then marks that ID in
        // the category tree before showing its dialog.
        override fun onHeadClicked(cat: CategoryFilterItem) {
            val category = cat.category?.category
            var catId = 0
            if (category != null) {
                catId = category.categoryId
            }
            mPromoteCategoryTree.categoryAdapter.setSelectedCategoryId(catId)
            mPromoteCategoryTree.dialog.show()
        }

    }

    /**
     * Expects the TabLayout's first child to hold the tab views. Any exception, such as a failed
     * cast, returns null, and so does an out-of-range position.
     */
    fun getTabViewAt(tabLayout: TabLayout, position: Int): View? {
        try {
            val tabStrip = tabLayout.getChildAt(0) as ViewGroup
            return tabStrip.getChildAt(position)
        } catch (e: Throwable) {
            return null
        }

    }

    fun hideTabHint() {
        tabHintLayout.visibility = View.GONE
    }

    // Remembers that the tab hint was shown, then hides it
    fun confirmTabHint() {
        if (tabHintLayout.visibility == View.VISIBLE) {
            // Written to the tab-hint preferences file opened in onCreateView. If preferences is
            // null, the whole write is skipped but the hint is still hidden.
            mPresenter.repository.preferences?.edit()?.putBoolean("com.torlanix.promotion.tabhint.haveshown", true)?.commit()
            hideTabHint()
        }
    }

    /**
     * Finds the page whose tagId matches, replaces its list with the store's items for that tag,
     * and notifies only the one changed position. Pages that aren't loaded yet get no
     * notification.
     */
    fun refreshTabItem(position: Int, tagId: String) {
        mViewPagerAdapter.items.find {
            it.tagId == tagId
        }?.let { fragment ->
            val items = mPresenter.salePageStore.getItems(tagId)
            fragment.items.clear()
            fragment.items.addAll(items)
            if (fragment.isLoaded) {
                fragment.adapter.notifyItemChanged(position)
            }
        }
    }

    fun refreshAllTabItems() {
        val items = mViewPagerAdapter.items
        // With no pages there is nothing to fill, so the case is logged and the method returns
        // early.
        if (items.size == 0) {
            CrashLogger.getInstance().recordException(Exception(
                    "logPromotionDetailV3NoViewPagerFragmentException: " +
                    "no Fragment when init api calls are done"))
            return
        }

        mViewPagerAdapter.items.forEach {
            val pageItems = mPresenter.salePageStore.getItems(it.tagId)
            it.items.clear()
            it.items.addAll(pageItems)
            if (it.isLoaded) {
                it.adapter.notifyDataSetChanged()
            }
            // The listener is set whether or not the page has loaded.
            it.adapter.listener = promotionListener
        }
    }

    fun setCurrentCategory(category: CategoryWrapper?) {
        // Casts the pager item at the current index, so the adapter must return a
        // PromotionPageItem there.
        val currentFragment = mViewPagerAdapter.getItem(viewPager.currentItem) as PromotionPageItem
        currentFragment.selectedCategory = category
    }

    /**
     * Builds one tab per group in group order, with an empty fourth field.
     */
    fun setPromotionGroups(groups: List<PromotionEngineGroup>) {
        mViewPagerAdapter.providerHolder = groups.map { group ->
            PromotionPagerAdapter.TabItem(group.tagId, group.title, group.colorCode, "")
        }
        mViewPagerAdapter.notifyDataSetChanged()
        // Keeps every page alive: with 5 groups, all 5 pages stay in memory. This replaces the
        // limit of 3 set in onCreateView.
        viewPager.offscreenPageLimit = groups.size
    }

    val handler = Handler()

    /**
     * Updates the info view's countdown, if it has a countdown presenter.
     */
    val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            promotionDetailInfoView.countdownPresenter?.update()
        }
    }

    /**
     * Passed with each basket item and used as the tag of the page refreshed after a
     * BasketSkuEvent.
     */
    var promotionTag: String = ""

    //region Fragment lifecycle function

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so mPresenter is already set.
        PromotionDetailTracker.track(requireActivity(), mPresenter.isShoppingCart)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // mToolbarController is set only when the host implements ToolbarController. onCreateView
        // uses it, so another kind of host makes onCreateView throw.
        if (context is ToolbarController) {
            mToolbarController = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.promotion_engine_fragment_layout, null)
        // A missing argument gives promotion ID 0 and a non-cart screen.
        val promotionId = arguments?.getInt("com.torlanix.promotedetail.promotionid", 0) ?: 0
        val isShoppingCart = arguments?.getBoolean("com.torlanix.promotedetail.isshoppingcart", false) ?: false
        val api = PromotionSalePageApi()
        // The same preferences are later read through the presenter's repository, where
        // confirmTabHint records that the hint was shown.
        api.preferences = mContext.getSharedPreferences("com.torlanix.promotion.tabhint", Context.MODE_PRIVATE)
        mPresenter = PromotionCartPresenter(this, promotionId, isShoppingCart, api)

        SerialTrackerFactory.getInstance().track(activity, getString(AppR.string.promote_activity_detail_serial_v2) + mPresenter.promotionId)

        mViewPagerAdapter = PromotionPagerAdapter(mView.context, childFragmentManager)
        viewPager.adapter = mViewPagerAdapter
        basketLayout.initBasket(requireActivity(), AppSettings.instance.getShopId(), mPresenter.promotionId, mPresenter.isShoppingCart, mPresenter.groups)
        basketLayout.setOnBasketItemClickListener(PromotionBasketActionListener(this))

        val buttonColor = ButtonThemer.getInstance().resolveColor(ThemeUtils.getThemeColor(), R.color.default_main_theme_color)
        mToolbarController.setToolbarColor(buttonColor)

        // An empty state set matches every state, so the app bar always animates to an elevation
        // of 1dp.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(arrayListOf<Int>().toIntArray(),
                ObjectAnimator.ofFloat(view, "elevation", NavigationHelper.dpToPx(1F, resources.displayMetrics).toFloat()))
        appBarLayout.stateListAnimator = stateListAnimator

        val gaString = getString(AppR.string.ga_promote_detail_page)
        trackGaScreen(gaString)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Ignore
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Ignore
            }

            override fun onPageSelected(position: Int) {
                // Keeps currentTagId in step with the visible page. presenter.groups must list the
                // groups in the same order as the pager pages, which setPromotionGroups provides.
                mPresenter.currentTagId = mPresenter.groups[position].tagId
            }
        })

        viewPager.offscreenPageLimit = 3
        return mView
    }

    override fun onResume() {
        super.onResume()

        EventTracker.trackView(getString(R.string.fa_promotion_detail),
                getString(R.string.strings_promote_promote_activity_title),
                mPresenter.promotionId.toString(), false)

        // The basket shows its login prompt only when the member level matches and nobody is
        // logged in. In every other case it is hidden.
        if (mPresenter.isMemberLevelMatched && !LoginHelper.isLoggedIn()) {
            basketLayout.setBasketLoginVisibility(true)
        } else {
            basketLayout.setBasketLoginVisibility(false)
        }

        val presenter = mPresenter
        // The first resume loads the full promotion detail with a progress bar. Later resumes only
        // reload the matched sale pages.
        if (presenter.hasLoadedSalePages) {
            presenter.loadMatchedSalePages()
        } else {
            presenter.fragment.showProgress()
            val shopId = AppSettings.instance.getShopId()
            val apiVersion = AppSettings.instance.getApiVersion()
            // The detail response goes through PromotionDetailMapper before reaching
            // BasketPromotionObserver, and the subscription is kept so onStop can clear it.
            val subscriber = TorlaNixApiClient.getPromotionEngineDetail(shopId, presenter.promotionId, apiVersion, "AndroidApp")
                .flatMap(PromotionDetailMapper(presenter))
                .subscribeWith(BasketPromotionObserver(presenter))
            presenter.disposables.disposables.add(subscriber)
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancels any timer left over, then ticks CountdownTask after one second and every second
        // after that.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(CountdownTask(this), 1000L, 1000L)
        // Runs on every start; onStop unregisters, so the two stay paired across start/stop
        // cycles.
        EventBus.getDefault().registerSticky(this)
        setActionBarTitle(R.string.strings_promote_promote_activity_title)
    }

    override fun onStop() {
        super.onStop()
        // Matches the registerSticky call in onStart.
        EventBus.getDefault().unregister(this)
        // Drops the subscriptions collected by onItemClicked, onResume and loadData.
        mPresenter.disposables.disposables.clear()
        timer?.cancel()
    }

    //endregion Fragment lifecycle function

    override fun loadData() {
        // Loads the next page of the current tab. The start index is the number of items already
        // loaded for that tag, and up to 100 items are requested. For example, with 200 loaded the
        // request starts at index 200. With no category selected, category ID 0 is sent.
        showProgress()
        val presenter = mPresenter
        if (presenter.hasLoadedSalePages) {
            val startIndex = presenter.salePageStore.getLoadedCount(presenter.currentTagId)
            val categoryId = presenter.selectedCategory?.category?.categoryId ?: 0
            val disposable = presenter.repository.fetchSalePageList(presenter.promotionId, categoryId, startIndex, 100, presenter.currentTagId)
                .subscribeWith(LoginHelper.toSubscriber(SalePageListConsumer2(presenter, startIndex)))
            presenter.disposables.disposables.add(disposable)
        }
    }

    //region EventBus listener

    fun onEventMainThread(event: BasketSkuEvent) {
        // Nothing happens unless an item was clicked first. A missing price falls back to the sale
        // page's price, and a missing property name or title becomes an empty string.
        currentItem?.let {
            it.isSelected = true
            hideProgress()
            basketLayout.addBasketItem(it, event.skuId, event.qty, event.skuPropertyName ?: "", event.price ?: it.salePage.price, true, event.title ?: "", promotionTag,
                    object : BasketItemTagListener {

                        @SuppressLint("StringFormatInvalid")
                        override fun onMaxQtyReached(qty: Int) {
                            // Shows the quantity limit as a long toast.
                            showQtyMessage(qty)
                        }
                    })

            refreshTabItem(tabIndex, promotionTag)
        }
    }

    /**
     * Marks the last clicked item as selected, if there is one, and then copies the store into
     * every tab.
     */
    fun onEventMainThread(event: ShoppingCartRefreshEvent) {
        currentItem?.let {
            it.isSelected = true
        }
        refreshAllTabItems()
    }

    //endregion
    fun applyTabColor(position: Int) {
        val colorCode = mPresenter.groups[position].colorCode
        // An invalid color code leaves both the indicator and the tab background unchanged.
        if (!ThemeUtils.isValidColorCode(colorCode)) {
            return
        }
        val indicatorColor = Color.parseColor(colorCode)
        tabLayout.setSelectedTabIndicatorColor(indicatorColor)
        val tabView: View? = getTabViewAt(tabLayout, position)
        tabView?.apply {
            // Same color at about 10% opacity for the tab background
            val bgColorCode = colorCode.replace("#", "#1A")
            val bgColor = Color.parseColor(bgColorCode)
            tabView.setBackgroundColor(bgColor)
        }
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    /**
     * Not cancellable; OK finishes the activity.
     */
    fun showErrorDialog(message: String) {
        AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(
                getString(AppR.string.ok)
            ) { _, _ ->
                activity?.finish()
            }
            .show()
    }

    fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    fun showQtyMessage(qty: Int) {
        Toast.makeText(context, getString(R.string.promote_selling_qty_message, qty.toString()), Toast.LENGTH_LONG).show()
    }

    fun onSalePageUnavailable(salePageId: Long) {
        // Items are only deselected when the sale page isn't in the basket. All tabs are refreshed
        // in either case.
        if (!basketLayout.basketMap.contains(salePageId)) {
            var position = -1
            val presenter = mPresenter
            // Deselects the page in every group; in the current tab's group the scan of that group
            // stops at the first match, whose position is kept, and later groups are still visited.
            for (group in presenter.groups) {
                // The cast requires the store to return an ArrayList for each tag.
                val items = presenter.salePageStore.getItems(group.tagId) as ArrayList<*>
                for (index in 0 until items.size) {
                    val item = items[index]
                    if (item is PromotionSalePageItem) {
                        if (item.salePage.salePageId.toLong() == salePageId) {
                            item.isSelected = false
                            if (presenter.currentTagId == group.tagId) {
                                position = index
                                break
                            }
                        }
                    }
                }
            }
            // A position of -1 means the page wasn't found in the current tab, so no single item
            // is refreshed.
            if (position != -1) {
                refreshTabItem(position, mPresenter.currentTagId)
            }
        }
        refreshAllTabItems()
    }

    fun showDeleteOrMoveDialog(itemName: String, skuId: Long, salePageId: Long, position: Int) {
        // Offers delete (code 0) and move to favorites (code 1), each passed the position, SKU and
        // sale page. Cancel just dismisses the dialog.
        NavigationHelper.showOptionDialog(context, itemName, getString(R.string.basket_delete_item), TraceDialogClickListener(0, position, skuId, salePageId, this), getString(
            R.string.basket_move_to_fav), TraceDialogClickListener(1, position, skuId, salePageId, this),
            getString(R.string.cancel), DismissDialogClickListener, null)
    }
}
