/*
 * Extracts each suggested keyword's term text from a GraphQL response. Null terms stay as null
 * entries, and a missing path gives an empty list.
 */
package app.search

import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery
import io.reactivex.functions.Function

object SuggestKeywordMapper : Function<Android_searchSuggestKeywordsQuery.Data, List<String?>> {
    override fun apply(apolloResponse: Android_searchSuggestKeywordsQuery.Data): List<String?> {
        val suggestKeywords = apolloResponse.search?.suggestKeyword?.suggestKeywords
        return suggestKeywords?.map {
            it.termText
        } ?: emptyList()
    }
}
