/*
 * Turns each typed query into a suggested-keyword request; because it is used inside switchMap,
 * only the latest query's response reaches the subscriber. Empty text gives an empty stream, so
 * clearing the box sends no request.
 */
package app.search2

import app.config.AppSettings
import app.search.EmptyListErrorMapper
import app.search.SuggestKeywordMapper
import app.network.extensions.mapApolloResponseWithDefault
import app.network.extensions.mapPythiaResponse
import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.functions.Function

class SuggestFunction<T : Any?, R : Any?>(private val viewModel: SearchViewModel) : Function<String, Flowable<List<String?>>?> {

    override fun apply(text: String): Flowable<List<String?>>? {
        return if (text.isEmpty()) {
            Flowable.empty()
        } else {
            // The request asks for at most the configured maximum item count.
            val req = Android_searchSuggestKeywordsQuery(AppSettings.getInstance().maxItemCount, text)

            val apiResultFlowable = TorlaNixApiClient.query(req)

            // onErrorReturn swaps a failed request for the mapper's value, so an error does not
            // end the outer query stream.
            apiResultFlowable.mapPythiaResponse().mapApolloResponseWithDefault()
                    .map(SuggestKeywordMapper)
                    .onErrorReturn(EmptyListErrorMapper)
        }

    }
}
