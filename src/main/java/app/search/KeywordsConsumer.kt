/*
 * Posts each keyword list unchanged, nulls included, into the view model's keyword LiveData.
 */
package app.search

import io.reactivex.functions.Consumer

class KeywordsConsumer(val viewModel: SearchViewModel) : Consumer<List<String?>> {
    override fun accept(keywords: List<String?>) {
        viewModel.keywordsLiveData.value = keywords
    }
}
