/*
 * Holds the search screen's single item list, which is shared by the collapsible history group and
 * by typed-query results, and publishes it through LiveData after changes. History is read from
 * the store in newest-first order. The group shows three entries and adds the remaining entries
 * and a clear item only while expanded. A result update first strips the old history and
 * suggestion rows, then puts the new rows at the top of the list.
 */
package app.search2

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.startup.AppContextHolder
import app.R
import app.search.SearchRepository
import app.search2.item.ClearItem
import app.search2.item.ExpandItem
import app.search2.item.HeaderItem
import app.search2.item.HistoryItem
import app.search2.item.SearchItem
import app.search2.item.SuggestItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import java.util.Locale

class SearchViewModel(
    injectApplication: Application,
    val repository: SearchRepository,
    private val searchViewSharedPreference: SearchHistoryStore,
) : AndroidViewModel(injectApplication) {
    /**
     * Whether history entries past the third are shown. Clearing history sets it back to false.
     */
    private var expanded: Boolean = false
    val disposables = CompositeDisposable()
    var queryProcessor = PublishProcessor.create<String>()
    var query = ""
    val mutableQueryOptions = MutableLiveData<SearchState>()
    val queryOptions: LiveData<SearchState> = mutableQueryOptions
    private var selectedIndex = -1
    /**
     * The list is changed in place, and mutableItems is set to this same instance after each
     * change.
     */
    val items = arrayListOf<SearchItem<*>>()
    val mutableItems = MutableLiveData<ArrayList<SearchItem<*>>>()
    val itemsLiveData: LiveData<ArrayList<SearchItem<*>>> = mutableItems

    /**
     * Example: with newest-first history [banana, app2, apple] and the query " AP ", app2 and
     * apple match. A result "apple" is then skipped, so it appears once, as a history row.
     */
    fun showSearchResults(result: List<String>) {
        // 先移除之前加入的項目
        removeDuplicateItems()

        val historyItems = ArrayList<SearchItem<*>>()
        val filteredDupe = ArrayList<String>()

        val history = getHistoryList()
        // Show up to three search history items in one group
        for (item in history) {

            if (historyItems.size < 3) {
                // A blank query adds no history rows, so only suggestions are shown.
                if (query.isNotBlank() && item.lowercase(Locale.getDefault()).contains(query.trim().lowercase(Locale.getDefault()))) {
                    historyItems.add(HistoryItem(item))
                    filteredDupe.add(item)
                }
            }
        }
        val search = arrayListOf<SearchItem<*>>()
        for (i in result) {
            if (!filteredDupe.contains(i))
                search.add(SuggestItem(i))
        }

        val newItems = ArrayList<SearchItem<*>>()
        newItems.addAll(historyItems)
        newItems.addAll(search)

        // 這裡會把歷史紀錄與建議字詞加入清單最上面
        items.addAll(0, newItems)
        mutableItems.value = items
    }

    @VisibleForTesting
    fun buildHistoryItems(): List<SearchItem<*>> {
        val searchItems = arrayListOf<SearchItem<*>>()
        val history = getHistoryList()

        // Empty history gives an empty list, so a refresh then only removes the old group.
        if (history.isNotEmpty()) {
            // Make items for displaying
            searchItems += HeaderItem(getApplication<Application>().getString(R.string.search_history))
            // Example: five entries collapsed give a header, three rows and an expand item, 5
            // items in all. Expanded, they also get two overflow rows and a clear item, 8 items in
            // all.
            if (history.size > 3) {
                repeat(3) { searchItems += HistoryItem(history[it]) }
                // Add overflow items while expanded is true
                if (expanded) {
                    searchItems += buildOverflowItems()
                }
                searchItems += ExpandItem(expanded)

            } else {
                // Three or fewer entries get no expand item, and a clear item always follows them.
                history.forEach { searchItems += HistoryItem(it) }
                searchItems += ClearItem()
            }
        }
        return searchItems
    }

    private fun buildOverflowItems(): List<SearchItem<*>> {
        val history = getHistoryList()
        val overflow = arrayListOf<SearchItem<*>>()

        // Starts at index 3 to continue after the three rows already shown.
        for (i in 3 until history.size) {
            overflow.add(HistoryItem(history[i]))
        }
        overflow.add(ClearItem())

        return overflow
    }

    private fun getHistoryList(): List<String> {
        val existingHistory = searchViewSharedPreference.getHistory()
        val history = when {
            // The reversed copy puts the newest query first, because the store appends new queries
            // at the end.
            existingHistory.size <= 1 -> existingHistory.toList()
            else -> existingHistory.toMutableList().also {
                it.reverse()
            }
        }
        return history
    }

    fun toggleExpanded() {
        expanded = !expanded
        refreshHistoryItems()
    }

    fun clearHistory() {
        searchViewSharedPreference.clear()
        // Resets the flag so that history saved later starts collapsed.
        expanded = false
        refreshHistoryItems()
    }

    private fun refreshHistoryItems() {
        removeHistoryItems()
        // Inserting at index 0 keeps the history group above any suggestion rows already in the
        // list.
        items.addAll(0, buildHistoryItems())
        mutableItems.value = items
    }

    fun removeHistoryItems() {
        val itemsToDelete = arrayListOf<SearchItem<*>>()

        // 只移除歷史相關的項目，不影響 SuggestItem
        items.forEach { item ->
            if (item is HeaderItem && item.title == AppContextHolder.getContext().getString(R.string.search_history)) {
                itemsToDelete.add(item)
            } else if (item is HistoryItem || item is ClearItem || item is ExpandItem) {
                itemsToDelete.add(item)
            }
        }

        // Publishes only when something was removed.
        if (itemsToDelete.isNotEmpty()) {
            items.removeAll(itemsToDelete)
            mutableItems.value = items
        }
    }

    /**
     * Removes every HistoryItem and SuggestItem, including the rows of the history group, but not
     * its header, clear or expand items. It does not publish; callers set mutableItems afterwards.
     */
    fun removeDuplicateItems() {
        val historyItems = ArrayList<SearchItem<*>>()
        for (item in items) {
            if (item is HistoryItem) {
                historyItems.add(item)
            }
        }

        val suggestItems = ArrayList<SearchItem<*>>()
        for (item in items) {
            if (item is SuggestItem) {
                suggestItems.add(item)
            }
        }

        val duplicateItems = ArrayList<SearchItem<*>>()
        duplicateItems.addAll(historyItems)
        duplicateItems.addAll(suggestItems)

        items.removeAll(duplicateItems)
    }

}
