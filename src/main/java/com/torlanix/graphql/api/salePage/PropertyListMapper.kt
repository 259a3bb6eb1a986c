/*
 * Wraps the property list factory as Apollo's ResponseFieldMapper, so code that expects a mapper
 * can build entries from a response reader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PropertyListMapper : ResponseFieldMapper<Android_salePageQuery.PropertyList> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.PropertyList = Android_salePageQuery.PropertyList.invoke(responseReader)
}
