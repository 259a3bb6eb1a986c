package app.search2

import app.rx.observers.ApiSubscriber
import app.search2.item.SearchSuggestWrapper

class SuggestSubscriber(private val viewModel: SearchViewModel) : ApiSubscriber() {
    /**
     * Each result replaces the shown suggestions and scrolls back to the top.
     */
    override fun onNext(dataList: Any) {
        val data = dataList as List<SearchSuggestWrapper<Any>>
        viewModel.showSearchResults(data)
        viewModel.mutableQueryOptions.value = SearchState.Position(0)
    }
}
