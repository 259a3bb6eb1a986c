package app.search2

import app.config.AppSettings
import app.search.EmptyListErrorMapper
import app.search.SuggestKeywordMapper
import app.search2.item.SearchSuggestWrapper
import app.ui.navigation.NavigationHelper
import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.functions.Function

class SuggestFunction<T : Any?, R : Any?>(private val viewModel: SearchViewModel) : Function<String, Flowable<List<SearchSuggestWrapper<Any>>>?> {

    /**
     * Empty text yields no request and no emission. Because of switchMap, it still cancels any
     * pending request.
     */
    override fun apply(text: String): Flowable<List<SearchSuggestWrapper<Any>>>? {
        return if (text.isEmpty()) {
            Flowable.empty()
        } else {
            // The number of suggestions requested is capped by maxItemCount.
            val req = Android_searchSuggestKeywordsQuery(AppSettings.getInstance().maxItemCount, text)

            val apiResultFlowable = TorlaNixApiClient.query(req)

            NavigationHelper.mapApolloResponseWithDefault(
                    NavigationHelper.mapPythiaResponse(apiResultFlowable), null)
                    .map<List<SearchSuggestWrapper<Any>>>(SuggestKeywordMapper.getInstance())
                    .onErrorReturn(EmptyListErrorMapper.getInstance())
        }

    }
}
