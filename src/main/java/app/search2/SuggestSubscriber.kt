/*
 * Shows each batch of non-null suggestions from the query stream, then asks the fragment to scroll
 * to the top.
 */
package app.search2

import app.rx.observers.ApiSubscriber

class SuggestSubscriber(private val viewModel: SearchViewModel) : ApiSubscriber<List<String?>>() {
    override fun onNext(dataList: List<String?>) {
        val data = dataList.filterNotNull()
        viewModel.showSearchResults(data)
        viewModel.mutableQueryOptions.value = SearchState.Position(0)
    }
}
