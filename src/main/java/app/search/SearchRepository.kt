/*
 * Fetches hot search keywords as a Flowable. The query passes through both response mappers and is
 * turned into strings by HotKeywordMapper. Any error is replaced by HotKeywordErrorMapper's value.
 */
package app.search

import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.search.Android_searchHotKeywordsQuery
import com.torlanix.retrofit.TorlaNixApiClient
import app.config.AppSettings
import app.network.extensions.mapApolloResponseWithDefault
import app.network.extensions.mapPythiaResponse
import io.reactivex.Flowable

class SearchRepository {
    /**
     * maxResultCount defaults to 12 and is sent as a nullable query input; the first argument
     * comes from app settings.
     */
    fun getHotKeywords(maxResultCount: Int = 12): Flowable<List<String?>> {
        return TorlaNixApiClient.query(Android_searchHotKeywordsQuery(AppSettings.instance.maxItemCount, Input.fromNullable(maxResultCount)))
                .mapPythiaResponse()
                .mapApolloResponseWithDefault()
                .map(HotKeywordMapper)
                .onErrorReturn(HotKeywordErrorMapper)
    }
}
