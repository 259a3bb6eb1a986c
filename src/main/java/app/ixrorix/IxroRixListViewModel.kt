package app.ixrorix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixrorix.model.IxroRixFilterItem
import app.ixrorix.model.IxroRixFilterSummary
import app.ixrorix.model.IxroRixListResult
import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import com.torlanix.graphql.api.type.WorkFilterType
import kotlinx.coroutines.launch

/**
 * The IxroRix list's state: the page to load next (pageIndex, -1 once the last page is in), the
 * three chosen filters, the filters' summary and the works shown so far.
 */
class IxroRixListViewModel(private val repository: IxroRixListRepository) : ViewModel() {

    val isFetching = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val filterSummary = MutableLiveData<IxroRixFilterSummary>()
    val listResult = MutableLiveData<IxroRixListResult>()

    var pageIndex = 0
    var selectedCategory: IxroRixFilterItem? = null
    var selectedBrand: IxroRixFilterItem? = null
    var selectedHeight: IxroRixFilterItem? = null

    /** The chosen options as the query's work filters. */
    fun workFilters(): List<WorkFilterInput> =
        listOfNotNull(selectedCategory, selectedHeight, selectedBrand)
            .filter { it.key != null }
            .map { WorkFilterInput(it.key!!, it.value.orEmpty(), WorkFilterType.safeValueOf(it.type.orEmpty())) }

    /**
     * The first page without a chosen filter also brings the filters; every other page is fetched
     * with the chosen filters. A next page is appended to the works already shown.
     */
    fun load(type: LoadType) {
        if (isFetching.value == true || pageIndex < 0) return
        isFetching.value = true
        if (type == LoadType.LOAD_MORE) isLoading.value = true
        viewModelScope.launch {
            try {
                val paging = PagingInput(Input.optional(PAGE_SIZE), pageIndex)
                val filters = workFilters()
                val result = if (pageIndex == 0 && filters.isEmpty()) {
                    repository.getIxroRixListWithFilter(paging)
                } else {
                    repository.getIxroRixList(paging, filters)
                }
                result.summary?.let { filterSummary.value = it }
                val shown = if (type == LoadType.LOAD_MORE) listResult.value?.list.orEmpty() else emptyList()
                listResult.value = result.copy(list = shown + result.list.orEmpty())
                // The stand-in's next index is -1 after the last page.
                pageIndex = result.paging?.next ?: -1
            } finally {
                isFetching.value = false
                isRefreshing.value = false
                isLoading.value = false
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
