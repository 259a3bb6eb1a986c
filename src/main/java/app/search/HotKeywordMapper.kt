package app.search

import com.torlanix.graphql.api.search.Android_searchHotKeywordsQuery
import io.reactivex.functions.Function

/**
 * The shop's hot keywords from the response; a missing search block gives an empty list.
 */
object HotKeywordMapper : Function<Android_searchHotKeywordsQuery.Data, List<String?>> {
    override fun apply(data: Android_searchHotKeywordsQuery.Data): List<String?> {
        return data.search?.hotKeyword?.keywords ?: emptyList()
    }
}
