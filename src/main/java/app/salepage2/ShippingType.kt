package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery

/**
 * 配送方式.
 */
data class ShippingType(
    val id: Int?,
    val shippingProfileTypeDef: String?,
    val displayString: String?
) {
    /**
     * Secondary constructor from the GraphQL query data
     */
    constructor(list: Android_salePageQuery.ShippingTypeList) : this(
        list.id,
        list.shippingProfileTypeDef,
        list.displayString
    )
}
