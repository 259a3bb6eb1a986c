/*
 * Reacts to the search box. Text changes switch the list between history and suggestion results
 * and are fed into the view model's query processor. Submitting logs the query and may open the
 * main screen. searchMode is 0 while history is shown and defaultMode once typing has switched to
 * results.
 */
package app.search2

import android.app.Application
import androidx.appcompat.widget.SearchView
import app.analytics.EventTracker
import helper.LoginHelper
import app.startup.R
import app.ui.navigation.NavigationHelper
import io.reactivex.processors.PublishProcessor

class SearchQueryListener(private val fragment: SearchFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        // Switching only on the transitions (empty text while in results, or the first character
        // while in history) means history is rebuilt or removed once, not on every keystroke.
        if (newText.isEmpty() && fragment.searchMode == fragment.defaultMode) {
            fragment.adapter.viewModel.apply {
                removeDuplicateItems()
                val historyItems = buildHistoryItems()
                items.addAll(0, historyItems)
                mutableItems.value = items
            }
            fragment.searchMode = 0
        } else if (newText.isNotEmpty() && fragment.searchMode == 0) {
            fragment.adapter.viewModel.removeHistoryItems()
            fragment.searchMode = fragment.defaultMode
        }

        fragment.searchViewModel.apply {
            // A processor with no subscribers, such as one completed by onQueryTextSubmit, is
            // replaced and subscribed again, so typing after a submit still brings suggestions.
            if (!queryProcessor.hasSubscribers()) {
                queryProcessor = PublishProcessor.create<String>()
                val disposable = queryProcessor
                        .switchMap(SuggestFunction<Any, Any>(this))
                        .subscribeWith(SuggestSubscriber(this))
                disposables.add(disposable)
            }
            queryProcessor.onNext(newText)
            query = newText
        }
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            fragment.searchViewModel.apply {
                queryProcessor.onComplete()
                val category = getApplication<Application>().getString(R.string.ga_data_category_search)
                val action = getApplication<Application>().getString(R.string.ga_data_action_search_search)
                EventTracker.trackEventCategory(category, action, it)
            }
        }
        if (LoginHelper.isLoggedIn())
            NavigationHelper.openMainActivityTop(fragment.activity)

        // Returning false lets the SearchView also run its default submit handling.
        return false
    }
}
