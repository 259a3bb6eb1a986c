/*
 * Shows a two-column grid of list results under a tab bar with three dropdown filters (category,
 * brand, height), backed by a view model kept in the activity's ViewModelStore. onCreateView
 * inflates the layout, sets up the grid and its decoration, starts the first NORMAL load and
 * observes four LiveData streams. The refresh and loading flags drive the swipe spinner and a
 * progress dialog, the filter summary fills the tab bar and action bar, and the list result fills
 * the adapter or shows the empty view. onActivityCreated runs after the view exists and attaches
 * the infinite-scroll helper, which reads the tab bar. Picking a filter, refreshing and onLoadMore
 * all end in viewModel.load, and the first two clear the result and page index before loading.
 */
package app.ixrorix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torlanix.searchview.ui.DropdownLayout
import com.torlanix.ixrorix.ui.IxroRixFilterLayout
import com.torlanix.ixrorix.viewholder.IxroRixRecyclerView
import com.torlanix.views.TorlanixEmptyView
import app.startup.AppContextHolder
import app.startup.R
import app.ixrorix.model.IxroRixFilterItem
import app.ixrorix.model.IxroRixListResult
import progress.dialog.ProgressDialogFragment
import e.a.d.p.favorite.InfiniteScrollHelper
import app.base.BaseListFragment
import app.base.InfiniteScrollListener
import app.ui.navigation.ButtonThemer
import app.ui.navigation.ElevationLevel
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import app.branding.BrandingHelper
import app.search3.LayoutType
import app.salepagelist.decoration.SalePageItemDecoration
import app.salepagelist.scroll.SearchResultScrollConfig
import ixrorix.list.IxroRixAdapter
import ixrorix.list.IxroRixViewHolderData
import app.widget.ScreenUtils as ToastUtils
import kotlinx.coroutines.launch

/**
 * Passes itself to InfiniteScrollHelper as that helper's view, so it implements
 * PromotionDetailView.
 */
class IxroRixListFragment : BaseListFragment(), InfiniteScrollHelper.PromotionDetailView {

    /**
     * Places the swipe spinner's resting position 70 dp (converted with the display metrics) below
     * the top, with scaling off and a start offset of 0.
     */
    override fun updateRefreshOffset() {
        swipeRefreshLayout?.setProgressViewOffset(
            false, 0,
            NavigationHelper.dpToPx(70F, AppContextHolder.getAppResources().displayMetrics)
        )

        super.updateRefreshOffset()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Built here rather than in onCreateView because the config reads tabBar, which needs
        // root; until this runs the field is null, which is why onRefresh and resetAndReload use a
        // safe call.
        loadMoreHelper = InfiniteScrollHelper(
            this,
            SearchResultScrollConfig(
                tabBar,
                NavigationHelper.getDimenPixelSize(R.dimen.salepage_list_tabbar_height),
                0
            )
        )

        // The helper is wrapped once per view, and the listener is set on the recycler view that
        // is current now.
        val infiniteScrollListener = InfiniteScrollListener(loadMoreHelper!!)
        recyclerView.setOnScrollListener(infiniteScrollListener)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(
            R.layout.fragment_board_list,
            container,
            false
        )

        // Any root access must come after the inflate above, since every view property looks
        // itself up in root.
        emptyView.setMarginTopWithGravityTop(120)

        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The adapter is lazy and fragment-scoped, so a recreated view gets the same adapter and
        // its list.
        recyclerView.adapter = adapter

        // Add decoration for the RecyclerView.
        decoration = SalePageItemDecoration()
        decoration.layoutType = LayoutType.GRID
        decoration.setSpaceRes(R.dimen.xsmall_space)
        decoration.includeEdges = true
        // Uses the same tab bar height dimension passed to SearchResultScrollConfig, truncated to
        // whole pixels; it is null if the fragment has no context.
        val topOffset = context?.resources?.getDimension(R.dimen.salepage_list_tabbar_height)?.toInt()
        decoration.setTopOffset(topOffset)
        recyclerView.addItemDecoration(decoration)

        swipeRefreshLayout = root.findViewById(R.id.ptr_layout)
        updateRefreshOffset()

        // Load 1st page
        if (viewModel.isFetching.value != true && viewModel.pageIndex >= 0) {
            // Only this call site runs load inside a coroutine on viewModelScope; the others call
            // it directly.
            viewModel.viewModelScope.launch {
                viewModel.load(LoadType.NORMAL)
            }

        }

        // Each new view gets fresh StateObserver instances, so the dialog's showRequested flag
        // starts false again after the view is recreated.
        viewModel.isRefreshing.observe(
            viewLifecycleOwner,
            StateObserver(StateObserver.IS_REFRESHING, this)
        )

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            StateObserver(StateObserver.IS_LOADING, this)
        )

        // Everything inside let runs only for a non-null summary; the tab bar, theme and action
        // bar setup after it runs on every emission, null included.
        viewModel.filterSummary.observe(viewLifecycleOwner, Observer {
            it?.let { summary ->

                categoryOrderLayout.setToggleListener(toggleListener)
                brandOrderLayout.setToggleListener(toggleListener)
                heightOrderLayout.setToggleListener(toggleListener)

                tabBar.viewTreeObserver.addOnPreDrawListener(TabBarPreDrawListener(this))

                categoryButton.text = summary.categoryText
                brandButton.text = summary.brandText
                heightButton.text = summary.heightText
                categoryButton.setOnClickListener(OpenCategoryListener(this))
                brandButton.setOnClickListener(OpenBrandListener(this))
                heightButton.setOnClickListener(OpenHeightListener(this))

                val categoryFilterLayout = categoryOrderLayout.content as IxroRixFilterLayout
                val brandFilterLayout = brandOrderLayout.content as IxroRixFilterLayout
                val heightFilterLayout = heightOrderLayout.content as IxroRixFilterLayout

                categoryFilterLayout.setView(summary.categoryFilters)
                // Selecting a filter stores it in the view model, shows its title on the tab
                // button and restarts loading from page 0 with the other two selections unchanged.
                categoryFilterLayout.setItemClickListener(object : IxroRixFilterListener {
                    override fun onFilterSelected(item: IxroRixFilterItem) {
                        viewModel.selectedCategory = item
                        categoryButton.text = item.title
                        resetAndReload()
                    }
                })
                // Runs after the listener is attached, so every new summary sets this dropdown
                // back to its first option.
                categoryFilterLayout.selectFirstRadio()

                brandFilterLayout.setView(summary.brandFilters)
                brandFilterLayout.setItemClickListener(object : IxroRixFilterListener {
                    override fun onFilterSelected(item: IxroRixFilterItem) {
                        viewModel.selectedBrand = item
                        brandButton.text = item.title
                        resetAndReload()
                    }
                })
                brandFilterLayout.selectFirstRadio()

                heightFilterLayout.setView(summary.heightFilters)
                heightFilterLayout.setItemClickListener(object : IxroRixFilterListener {
                    override fun onFilterSelected(item: IxroRixFilterItem) {
                        viewModel.selectedHeight = item
                        heightButton.text = item.title
                        resetAndReload()
                    }
                })
                heightFilterLayout.selectFirstRadio()
            }

            tabBar.visibility = View.VISIBLE
            recyclerView.setTabBar(tabBar)

            // Same level that toggleListener restores when a dropdown closes.
            ElevationLevel.elevate(tabBar, ElevationLevel.LevelOne)

            val actionViewId = R.layout.actionbar_text_toggle
            val textViewId = R.id.actionbar_toggle_btn
            val brandingHelper = BrandingHelper()
            ThemeUtils.initTheme()
            brandingHelper.createActionBarView(
                actionViewId,
                textViewId
            ).apply {

                // Flags are set to 0 on the helper before the view is attached.
                brandingHelper.setActionBarFlags(0)

                (findViewById<View>(R.id.actionbar_shop_text) as TextView).apply {
                    setTextColor(
                        ButtonThemer.getInstance().getTextColor(
                            ThemeUtils.getThemeId(), R.color.default_sub_theme_color
                        )
                    )
                    text = this@IxroRixListFragment.context?.getString(R.string.staff_board_list_title)
                    contentDescription =
                        AppContextHolder.context.getString(R.string.content_des_sale_page_title)
                }

                // The action bar is attached only while the fragment is still added to its
                // activity.
                if (this@IxroRixListFragment.isAdded) {
                    actionBarManager.attachTo(this, providerHolder)
                }
            }
        })

        viewModel.listResult.observe(viewLifecycleOwner, object : Observer<IxroRixListResult> {
            override fun onChanged(result: IxroRixListResult?) {
                if (result != null) {
                    // Only a non-null empty items list shows the empty view; a null items list
                    // falls to the else branch, which shows the list area but submits nothing.
                    if (result.items?.isEmpty() == true) {
                        swipeRefreshLayout?.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        // A nextPage of -1 still shows the items and only adds the no-more-data
                        // toast.
                        if (result.paging?.nextPage != null && result.paging.nextPage == -1) {
                            ToastUtils.showToast(activity, getText(R.string.search_no_more_data))
                        }

                        swipeRefreshLayout?.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE

                        with(result) {
                            // The header holds the cursor as text and goes first, so three items
                            // give a four-entry list with the header at index 0; the whole list is
                            // replaced each time.
                            val cursor = IxroRixViewHolderData.CountHeader(paging?.cursor.toString())
                            val items = items?.map { IxroRixViewHolderData.IxroRixItem(it) }
                            if (paging != null && items != null) {
                                adapter.submitList(listOf(cursor) + items)
                            }
                        }
                    }
                } else {
                    // A null result, as set by onRefresh and resetAndReload, hides only the empty
                    // view and leaves the list area and adapter as they are.
                    emptyView.visibility = View.GONE
                }
            }

        })

        return root
    }

    /**
     * Unlike resetAndReload this keeps the adapter's old items on screen and sets isRefreshing so
     * the spinner shows while loading.
     */
    override fun onRefresh() {
        viewModel.listResult.value = null
        viewModel.pageIndex = 0
        loadMoreHelper?.reset()
        viewModel.isRefreshing.value = true
        viewModel.load(LoadType.NORMAL)
    }

    override fun onLoadMore() {
        // Leaves paging to the view model and does not reset pageIndex.
        viewModel.load(LoadType.LOAD_MORE)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        /**
         * One class serves both flags: IS_REFRESHING mirrors the value onto the swipe spinner, and
         * IS_LOADING shows or dismisses the shared loading dialog; any other flag throws.
         */
        private class StateObserver(
            val flag: Int,
            private val categoryFragment: IxroRixListFragment
        ) : Observer<Boolean> {

            /**
             * Set on show and cleared on dismiss, so repeated false values dismiss at most once
             * unless the dialog is visible.
             */
            private var showRequested = false

            override fun onChanged(value: Boolean) {
                when (flag) {
                    IS_REFRESHING -> categoryFragment.swipeRefreshLayout?.isRefreshing = value
                    IS_LOADING -> {
                        if (value) {
                            showRequested = true
                            // Shown with an empty tag on the parent fragment manager, always the
                            // same lazy dialog instance.
                            categoryFragment.loadingDialog.show(
                                categoryFragment.parentFragmentManager,
                                ""
                            )
                        } else {
                            // Dismisses only a dialog that was shown here or is visible, so a
                            // false value arriving before any show is ignored.
                            if (showRequested || categoryFragment.loadingDialog.isVisible) {
                                showRequested = false
                                categoryFragment.loadingDialog.dismiss()
                            }
                        }
                    }
                    else -> throw NullPointerException()
                }

            }

            companion object {
                const val IS_REFRESHING = 0
                const val IS_LOADING = 1
            }
        }

        /**
         * Taking the store from the activity means the view model survives this fragment's view
         * and is shared with anything else using that activity's store.
         */
        private val ActivityStoreProvider = { fragment: Fragment ->
            fragment.requireActivity().viewModelStore
        }

        /**
         * Each call builds a new factory with a new repository.
         */
        private val ViewModelFactory: () -> IxroRixListViewModelFactory =
            { IxroRixListViewModelFactory(IxroRixListRepository()) }

        private val AdapterFactory: () -> IxroRixAdapter = { IxroRixAdapter() }

        private val DialogFactory: () -> ProgressDialogFragment = { ProgressDialogFragment() }
    }
    private lateinit var root: View

    /**
     * Created on first access in the activity's store, so the filter selections, pageIndex and
     * LiveData values persist across view recreation.
     */
    private val viewModel: CouponDetailView by createViewModelLazy(
        CouponDetailView::class,
        { ActivityStoreProvider(this) },
        ViewModelFactory
    )

    private var loadMoreHelper: InfiniteScrollHelper? = null
    /**
     * Replaced with a new decoration each time the view is created.
     */
    private lateinit var decoration: SalePageItemDecoration

    /**
     * Each view is looked up in the current root on every access, so root must be inflated before
     * any of these are read.
     */
    private val tabBar get() = root.findViewById<LinearLayout>(R.id.layout_ixrorix_list_tab)

    private val recyclerView: IxroRixRecyclerView
        get() = root.findViewById<IxroRixRecyclerView>(R.id.rv_ixrorix_list)

    private val emptyView: TorlanixEmptyView
        get() = root.findViewById<TorlanixEmptyView>(R.id.search_empty_img)

    private val categoryButton: Button
        get() = root.findViewById<Button>(R.id.bn_board_tab_category)

    private val brandButton: Button
        get() = root.findViewById<Button>(R.id.bn_board_tab_brand)

    private val heightButton: Button
        get() = root.findViewById<Button>(R.id.bn_board_tab_height)

    private val categoryOrderLayout: DropdownLayout
        get() = root.findViewById<DropdownLayout>(R.id.dropdown_ixrorix_category)

    private val brandOrderLayout: DropdownLayout
        get() = root.findViewById<DropdownLayout>(R.id.dropdown_ixrorix_brand)

    private val heightOrderLayout: DropdownLayout
        get() = root.findViewById<DropdownLayout>(R.id.dropdown_ixrorix_height)

    /**
     * One dialog per fragment instance, reused for every show and dismiss.
     */
    private val loadingDialog: ProgressDialogFragment by lazy(
        DialogFactory
    )

    /**
     * Opening a dropdown flattens the tab bar to LevelZero and closing it restores LevelOne;
     * onToggle does nothing.
     */
    private val toggleListener = object : DropdownLayout.ToggleListener {
        override fun onClose() {
            ElevationLevel.elevate(tabBar, ElevationLevel.LevelOne)
        }

        override fun onToggle() {

        }

        override fun onOpen() {
            ElevationLevel.elevate(tabBar, ElevationLevel.LevelZero)
        }
    }

    private val adapter: IxroRixAdapter by lazy(AdapterFactory)

    /**
     * Used by the filter listeners: it clears the result, page index and adapter at once, resets
     * the scroll helper, then loads page 0, without setting isRefreshing.
     */
    private fun resetAndReload() {
        viewModel.listResult.value = null
        viewModel.pageIndex = 0
        adapter.submitList(emptyList())
        loadMoreHelper?.reset()
        viewModel.load(LoadType.NORMAL)
    }
}
