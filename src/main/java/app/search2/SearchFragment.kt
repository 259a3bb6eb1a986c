/*
 * Hosts the search screen: a themed toolbar and SearchView above a list fed by SearchViewModel,
 * which comes from the activity's ViewModelStore. Creating the view styles the SearchView, wires
 * SearchQueryListener for typing and submitting, attaches SearchAdapter and starts the hot keyword
 * request, whose result HotSuggestConsumer writes into the view model. The view model's
 * queryOptions drive the progress bar and scrolling. Taps on history, suggestion and hot items go
 * through submitKeyword, which may save the keyword to SearchHistoryStore before opening the
 * search view. searchMode is shared with SearchQueryListener and tells whether history or results
 * are shown.
 */
package app.search2

import android.app.Application
import android.app.SearchManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.base.BaseFragment
import helper.LoginHelper
import app.resource.drawable.ColorIds
import app.search.SearchRepository
import app.search2.item.SearchItem
import app.search2.item.SearchSuggestWrapper
import app.search2.item.SuggestItem
import app.startup.AppContextHolder
import app.core.PromotionDetailTracker
import app.startup.R
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import app.util.TextViewUtils
import app.widget.CollectionUtils
import com.torlanix.searchview.SearchPageActivity

class SearchFragment : BaseFragment() {

    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: SearchAdapter
    private lateinit var progressBar: ProgressBar
    var searchMode: Int = 0
    val defaultMode: Int = 1
    /**
     * Scratch list reused by onResume; it is cleared before each fill so values from an earlier
     * resume are not shown again.
     */
    private val suggestStrings: ArrayList<String> = ArrayList()

    /**
     * Resolved lazily on first use; context!! throws if that first read happens while the fragment
     * is detached.
     */
    private val hotSuggestViewModelLazy = CollectionUtils.createLazy {
        SearchHistoryStore(context!!)
    }

    /**
     * Scoped to the activity's ViewModelStore, so the view model, its items and its disposables
     * outlive this fragment's view, and other fragments of the same activity get the same
     * instance.
     */
    private val searchViewModelLazy = createViewModelLazy(SearchViewModel::class, {
        requireActivity().viewModelStore
    }) {
        // The factory runs only when the store has no SearchViewModel yet; building it also forces
        // creation of the history store.
        SearchViewModelFactory(
            context?.applicationContext as Application,
            SearchRepository(),
            hotSuggestViewModelLazy.value
        )
    }

    val searchViewModel: SearchViewModel by searchViewModelLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Observed with the fragment as lifecycle owner, so states are delivered only once it is
        // started, by which time onCreateView has assigned progressBar and recyclerView.
        searchViewModel.queryOptions.observe(this, Observer {
            when (it) {
                is SearchState.Loading -> if (it.loading) progressBar.visibility = View.VISIBLE else progressBar.visibility =
                    View.GONE
                is SearchState.Position -> recyclerView.smoothScrollToPosition(it.position)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.search_layout, parent, false)

        (activity as? SearchPageActivity)?.let {
            // Inside SearchPageActivity, that activity's container is given 0 by 0 layout params.
            it.container?.layoutParams = RelativeLayout.LayoutParams(0, 0)
        }

        val toolbar = view.findViewById(R.id.activity_main_toolbar) as Toolbar

        // The navigation icon is built from the icon_hamburger string resource and colored from
        // the primary theme color, with a default sub-theme fallback, on a transparent background.
        val drawable = NavigationHelper.buildIconStateDrawable(toolbar.context,
                null,
                R.string.icon_hamburger,
                null,
                null,
                ButtonThemer.getInstance().getThemeColor(ThemeUtils.getPrimaryColor(), R.color.default_sub_theme_color),
                Color.TRANSPARENT, 90)

        toolbar.navigationIcon = drawable
        toolbar.setNavigationOnClickListener(ToolbarNavClickListener(this))
        setupToolbar(toolbar)
        setToolbarTitle(R.string.search_page_title)

        val searchView: SearchView = view.findViewById(R.id.searchView)

        searchView.apply {
            // Expanded, and set not to start iconified, so the text field shows at once instead of
            // a collapsed search icon.
            isIconified = false
            setIconifiedByDefault(false)
        }

        with(searchView) {
            TextViewUtils.tintView(this, R.id.search_voice_btn)
            TextViewUtils.tintView(this, R.id.search_close_btn)
            TextViewUtils.tintView(this, R.id.search_mag_icon)
            TextViewUtils.tintView(this, R.id.search_button)

            val searchPlate = this.findViewById<View>(R.id.search_plate)
            var searchPlateDrawable: Drawable = searchPlate.background
            searchPlateDrawable = DrawableCompat.wrap(searchPlateDrawable)
            DrawableCompat.setTint(searchPlateDrawable, TextViewUtils.iconTintColor)

            val submitArea = this.findViewById<View>(R.id.submit_area)
            var submitAreaDrawable: Drawable = submitArea.background
            submitAreaDrawable = DrawableCompat.wrap(submitAreaDrawable)
            DrawableCompat.setTint(submitAreaDrawable, TextViewUtils.iconTintColor)

            // The hint icon is private to SearchView, so it is read by reflection; if the field is
            // missing or not a Drawable, the exception is swallowed and the icon keeps its own
            // color.
            try {
                val hintIconField = this::class.java.getDeclaredField("mSearchHintIcon")
                hintIconField.isAccessible = true

                var hintIconDrawable = hintIconField.get(this) as Drawable
                hintIconDrawable = DrawableCompat.wrap(hintIconDrawable)
                DrawableCompat.setTint(hintIconDrawable, TextViewUtils.iconTintColor)
            } catch (ignored: Exception) {
            }
        }

        val searchEditText = searchView.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        try {
            // The cursor resource is set through TextView's private field by reflection; any
            // failure, such as the field not existing on the running platform, is swallowed and
            // the default cursor remains.
            val mCursorField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorField.isAccessible = true
            mCursorField.set(searchEditText, R.drawable.cursor)
            val cursorDrawable = AppContextHolder.getResources().getDrawable(R.drawable.cursor)
            val cursorColor = ButtonThemer.getInstance().getThemeColor(AppContextHolder.getResources().getColor(R.color.color_cursor), R.color.default_sub_theme_color)
            DrawableCompat.setTint(cursorDrawable, cursorColor)
        } catch (ignored: Exception) {
        }

        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchSrcTextView = searchView.findViewById<EditText>(R.id.search_src_text)
        if (searchSrcTextView != null) {
            // Text and hint share one color: the navigation search font color, passed through the
            // theme with a default fallback.
            val color = ColorIds.font_navi_search
            val fontColor = AppContextHolder.getAppContext().getColor(color)
            searchSrcTextView.setTextColor(ButtonThemer.getInstance().getThemeColor(fontColor, R.color.default_sub_theme_color))
            searchSrcTextView.setHintTextColor(ButtonThemer.getInstance().getThemeColor(fontColor, R.color.default_sub_theme_color))
        }
        // Applies the activity's searchable configuration from the system SearchManager to this
        // SearchView.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        searchView.setOnQueryTextListener(SearchQueryListener(this))

        progressBar = view.findViewById(R.id.search_progressbar)
        recyclerView = view.findViewById(R.id.search_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(parent?.context)
        // The adapter gets this fragment and the shared view model; its listener sends item taps
        // to adapterListener.
        adapter = SearchAdapter(this, searchViewModel)
        adapter.listener = adapterListener
        recyclerView.adapter = adapter
        // Every new view starts in history mode, which matches the history-first list
        // HotSuggestConsumer builds.
        searchMode = 0

        // Load the hot suggestions and keep the subscription with the view model
        searchViewModel.apply {
            // Null keywords are dropped and each remaining one is wrapped as a HOT suggestion
            // before HotSuggestConsumer sees the list; disposing happens through the view model's
            // disposables, not this view.
            val hotSuggestSubscriber = repository.getHotKeywords()
                    .map { keywords -> keywords.filterNotNull().map { SearchSuggestWrapper(it, SearchItem.HOT) } }
                    .doOnNext(HotSuggestConsumer<Any>(this))
                    .subscribeWith(LoginHelper.createApiSubscriber())
            disposables.add(hotSuggestSubscriber)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not only the first.
        EventTracker.trackView(getString(R.string.fa_search), null, null, false)

        PromotionDetailTracker.track(requireActivity(), false)

        // Coming back with text typed redisplays results instead of the history list, with the
        // suggestions that were shown.
        if (searchMode == defaultMode) {
            suggestStrings.clear()
            // Collects the text of every SuggestItem now in the list; for example, items [history
            // entry, SuggestItem("ab"), SuggestItem("abc")] give ["ab", "abc"], which are shown
            // again as results.
            adapter.viewModel.items.filterIsInstance<SuggestItem>().mapTo(suggestStrings) { it.value }
            adapter.viewModel.showSearchResults(suggestStrings)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each callback logs an analytics event with the keyword, then submits it; history and
     * suggestion taps save the keyword to history, hot keyword taps do not.
     */
    private val adapterListener = object : SearchAdapter.Listener {
        override fun onItemClick(wrapper: SearchSuggestWrapper<*>, position: Int) {
            // Only view types 1 and 4 are handled; a tap on any other type does nothing.
            if (wrapper.viewType == 1) {
                EventTracker.trackEventCategory(getString(R.string.ga_data_category_search), getString(R.string.ga_data_action_search_history), wrapper.value.toString())
                submitKeywordAction(wrapper.value.toString(), true, R.string.fa_search_type_searchLog)
            } else if (wrapper.viewType == 4) {
                EventTracker.trackEventCategory(getString(R.string.ga_data_category_search), getString(R.string.ga_data_action_search_suggest), wrapper.value.toString())
                submitKeywordAction(wrapper.value.toString(), true, R.string.fa_search_type_autoComplete)
            }
        }

        override fun onHotSuggestClick(keyword: String) {
            EventTracker.trackEventCategory(getString(R.string.ga_data_category_search), getString(R.string.ga_data_action_search_hot_suggest), keyword)
            submitKeywordAction(keyword, false, R.string.fa_search_type_topSearches)
        }
    }

    private fun submitKeywordAction(keyword: String, saveHistory: Boolean, @StringRes searchType: Int) {
        submitKeyword(this, keyword, saveHistory, searchType)
    }

    companion object {
        /**
         * With saveHistory true, the keyword is added to the history store, which creates the
         * store if needed, before the search view opens with the keyword and the resolved
         * searchType string.
         */
        fun submitKeyword(fragment: SearchFragment, keyword: String, saveHistory: Boolean, @StringRes searchType: Int) {
            if (saveHistory) {
                fragment.hotSuggestViewModelLazy.value.addQuery(keyword)
            }
            NavigationHelper.openSearchView(fragment.context, keyword, fragment.getString(searchType))
        }
    }
}
