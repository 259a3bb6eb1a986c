package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

/**
 * Wraps only the path. A null path from the query stays null.
 */
data class TradesOrderListUri(
    val path: String?
) {
    /**
     * Secondary constructor from the GraphQL query data
     */
    constructor(uri: Android_salePage_extraQuery.TradesOrderListUri) : this(
        uri.path
    )
}
