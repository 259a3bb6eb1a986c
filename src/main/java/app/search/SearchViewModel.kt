/*
 * Holds the search screen's state and loads products page by page. loadByType resets paging for a
 * new search or continues it for load more. loadProducts builds the query from keyword and
 * queryOptions, maps the response, and publishes paging, price range, empty state and results into
 * LiveData. Only the latest request is tracked in pendingRequest; every subscription is added to
 * disposables and cleared in onCleared. Filter and keyword LiveData are written by the consumer
 * classes.
 */
package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Input
import com.torlanix.data.model.search.SearchPriceRange
import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.torlanix.retrofit.TorlaNixApiClient
import app.config.AppSettings
import e.a.d.o.livedata.MutableNonNullLiveData
import app.network.extensions.mapApolloResponseWithDefault
import app.network.extensions.mapPythiaResponse
import app.paging.PagingInfo
import app.salepage.ui.model.SalePage2 as SalePage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import common.createSubscriber

class SearchViewModel(application: Application, val repository: SearchRepository) : AndroidViewModel(application) {
    val disposables = CompositeDisposable()

    val resultLiveData: MutableLiveData<Triple<List<SalePage>, PagingInfo, Boolean>> = MutableLiveData()
    val result: LiveData<Triple<List<SalePage>, PagingInfo, Boolean>> = resultLiveData // dataList, paging, isLoadMore

    val priceRangeLiveData: MutableLiveData<SearchPriceRange> = MutableLiveData()
    val priceRange: LiveData<SearchPriceRange> = priceRangeLiveData

    val pagingLiveData: MutableLiveData<PagingInfo> = MutableLiveData()
    val paging: LiveData<PagingInfo> = pagingLiveData

    /**
     * Set to 1 when the last page has totalLength 0 and length 0, and to 0 when the last page has
     * another totalLength. It is unchanged while more pages remain.
     */
    val emptyStateLiveData: MutableLiveData<Int> = MutableLiveData()
    val emptyState: LiveData<Int> = emptyStateLiveData

    val filterGroupsLiveData: MutableLiveData<List<FilterGroup>> = MutableLiveData()
    val filterGroups: LiveData<List<FilterGroup>> = filterGroupsLiveData

    val filterSelectionLiveData: MutableLiveData<FilterSelection> = MutableLiveData()
    val filterSelection: LiveData<FilterSelection> = filterSelectionLiveData

    val keywordsLiveData: MutableLiveData<List<String?>> = MutableLiveData()
    val keywords: LiveData<List<String?>> = keywordsLiveData

    /**
     * Non-null holder; queryOptions reads its current value on each access.
     */
    val queryOptionsHolder = MutableNonNullLiveData<SearchOptions>(SearchOptions(getApplication()))

    val queryOptions: SearchOptions
        get() = queryOptionsHolder.value

    /**
     * Read when a request is built, so set it before calling loadByType.
     */
    var keyword = ""

    /**
     * The request in flight, or null; a load more is skipped while it is set.
     */
    private var pendingRequest: Disposable? = null

    fun loadByType(type: SearchType) {
        when (type) {
            SearchType.NORMAL -> {
                // Replaces the previous search's paging, so the start index and next-page check
                // use the default PagingInfo.
                pagingLiveData.value = PagingInfo()
                loadProducts(false)
            }
            SearchType.LOAD_MORE -> loadProducts(true)
        }
    }

    fun loadProducts(isLoadMore: Boolean) {
        // Stops when the last response gave next -1 and a known total. For example, next -1 with
        // totalLength 30 returns here. With no paging yet, next counts as 0 and the load proceeds.
        if (!hasNextPage() && !isTotalLengthUnknown()) return
        // A load more waits for the pending request; a new search cancels it.
        if (isLoadMore && pendingRequest != null) return
        // A new search removes the old request from disposables; CompositeDisposable.remove also
        // disposes it, so its result is never published.
        pendingRequest?.let { disposables.remove(it) }
        pendingRequest = null

        val keyword = keyword
        val queryOptions = queryOptions

        // Continues from the next index of the last response, or from 0 when there is no paging;
        // each page asks for 50 items.
        val startIndex = paging.value?.next ?: 0
        val paging = PagingInput(Input.fromNullable(50), startIndex)
        // request and finished let doFinally, which may run synchronously inside subscribeWith,
        // tell whether this subscription ended before it was stored.
        var request: Disposable? = null
        var finished = false
        val subscription = TorlaNixApiClient.query(Android_searchProductByKeywordQuery(AppSettings.instance.maxItemCount, keyword,
                Input.fromNullable(SearchQueryOptions(Input.fromNullable(queryOptions.orderType?.orderType),
                        Input.fromNullable(queryOptions.categoryId),
                        Input.fromNullable(queryOptions.minPrice()),
                        Input.fromNullable(queryOptions.maxPrice()),
                        Input.fromNullable(queryOptions.joinedPaymentTypes),
                        Input.fromNullable(queryOptions.joinedShippingTypes),
                        Input.fromNullable(queryOptions.matchScore),
                        Input.fromNullable(queryOptions.isLoading),
                        Input.fromNullable(queryOptions.isAccurateComparison))),
                Input.fromNullable(PagingInput(paging.count, paging.startIndex))))
                .mapPythiaResponse()
                .mapApolloResponseWithDefault()
                .map(SearchResultMapper)
                .onErrorReturn(SearchErrorMapper)
                .doOnNext {
                    // Paging is stored first because hasNextPage below reads it through paging.
                    pagingLiveData.value = it.paging
                    priceRangeLiveData.value = it.priceRange
                    if (!this.hasNextPage()) {
                        // With totalLength 0 and length 0 the state becomes 1. Any other
                        // totalLength gives 0. totalLength 0 with a non-zero length leaves the
                        // state unchanged.
                        when (it.paging.totalLength) {
                            0 -> if (it.paging.length == 0)
                                emptyStateLiveData.value = 1
                            else -> emptyStateLiveData.value = 0
                        }
                    }
                    // Results are published last, so observers already see the updated paging and
                    // price range.
                    resultLiveData.value = Triple(it.dataList, it.paging, isLoadMore)
                }
                .doFinally {
                    finished = true
                    // Clears pendingRequest only while it still refers to this request, so a newer
                    // request started meanwhile stays tracked.
                    if (pendingRequest === request) pendingRequest = null
                }
                .subscribeWith(createSubscriber())
        request = subscription
        // If doFinally already ran, the request has ended and is not recorded as pending.
        if (!finished) pendingRequest = subscription
        disposables.add(subscription)
    }

    /**
     * With no paging yet, next counts as 0, which means a next page exists.
     */
    fun hasNextPage() = (paging.value?.next ?: 0) != -1

    /**
     * -1 marks an unknown total, and no paging yet also counts as unknown.
     */
    fun isTotalLengthUnknown() = (paging.value?.totalLength ?: -1) == -1

    override fun onCleared() {
        // Disposes every subscription, so no LiveData is written after the view model is cleared.
        disposables.clear()
        super.onCleared()
    }
}
