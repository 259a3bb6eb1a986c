/*
 * Wraps the GraphQL extra-info result: each part that is present is converted into its own model,
 * and absent parts stay null.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

data class SalePageSubInfo(
    val moreInfo: MoreInfo?,
    val moreInfoVideo: MoreInfoVideo?,
    val notKeyPropertyList: List<NotKeyProperty>?
) {
    /**
     * Secondary constructor from the GraphQL query data
     */
    constructor(bffSalePageSubInfo: Android_salePage_extraQuery.SubInfo) : this(
        bffSalePageSubInfo.moreInfo?.let { MoreInfo(it) },
        bffSalePageSubInfo.moreInfoVideo?.let { MoreInfoVideo(it) },
        bffSalePageSubInfo.notKeyPropertyList?.mapNotNull {
            // Null list entries are skipped, but a missing list stays null rather than becoming
            // empty.
            it?.let { NotKeyProperty(it) }
        }
    )
}
