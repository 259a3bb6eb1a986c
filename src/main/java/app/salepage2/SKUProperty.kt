/*
 * Copies the name, property set and property name set of one SKU property from the sale page query
 * unchanged.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery

data class SKUProperty(val name: String?, val propertySet: String?, val propertyNameSet: String?) {
    constructor(list: Android_salePageQuery.PropertyList) : this(list.name, list.propertySet, list.propertyNameSet)
}
