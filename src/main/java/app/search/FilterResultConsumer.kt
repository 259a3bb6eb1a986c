/*
 * Copies a filter result into the view model's LiveData. A missing group list becomes an empty
 * list, and a missing selection becomes a selection built from two empty lists.
 */
package app.search

import io.reactivex.functions.Consumer

class FilterResultConsumer(val viewModel: SearchViewModel) : Consumer<FilterResult> {
    override fun accept(filterResult: FilterResult) {
        viewModel.filterGroupsLiveData.value = filterResult.filterGroups ?: emptyList()
        viewModel.filterSelectionLiveData.value = filterResult.filterSelection
                ?: FilterSelection(emptyList(), emptyList())
    }
}
