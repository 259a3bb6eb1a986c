/*
 * Builds an SKU group with its title, display name and property list from one SKU entry of the
 * sale page query.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery

data class SkuData(val title: String?,
                   val propertyList: List<SKUProperty>?,
                   val displayPropertyName: String?
) {
    constructor(list: Android_salePageQuery.SkuList) : this(
        list.title,
        list.propertyList?.let { propertyList ->
            propertyList.map { list -> list?.let { SKUProperty(it) } }
                .mapNotNull { it }
        },
        list.displayPropertyName
    )
}
