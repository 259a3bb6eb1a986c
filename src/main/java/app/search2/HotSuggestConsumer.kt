/*
 * Rebuilds the search list when hot keywords arrive. It ends the loading state and replaces the
 * view model's items with history entries followed by a header and the hot keyword group. It then
 * publishes the list to observers.
 */
package app.search2

import android.app.Application
import app.search2.item.HeaderWrapper
import app.search2.item.HotSuggestWrapper
import app.search2.item.SearchSuggestWrapper
import app.startup.R
import io.reactivex.functions.Consumer

class HotSuggestConsumer<T>(private val viewModel: SearchViewModel) : Consumer<Any> {
    override fun accept(searchList: Any) {
        val data = searchList as List<SearchSuggestWrapper<String>>
        viewModel.mutableQueryOptions.value = SearchState.Loading(false)
        val hotSuggestWrapper = HotSuggestWrapper(data)
        // Clearing first means each emission replaces the previous list instead of appending to
        // it.
        viewModel.items.clear()
        val historyItems = viewModel.buildHistoryItems()
        if (historyItems.isNotEmpty()) {
            viewModel.items.addAll(historyItems)
        }
        // An empty keyword list skips both the header and the group, so no bare header is shown.
        if (hotSuggestWrapper.data.isNotEmpty()) {
            viewModel.items.add(HeaderWrapper(viewModel.getApplication<Application>().getString(R.string.search_hot_suggest)))
            viewModel.items.add(hotSuggestWrapper)
        }
        viewModel.mutableItems.value = viewModel.items
    }
}
