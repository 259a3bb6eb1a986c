/*
 * Reads one property list item by asking the list item reader for a nested object.
 * SkuListPropertyListItemReader then builds that object.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object SkuListPropertyListReader : (ResponseReader.ListItemReader) -> Android_salePageQuery.PropertyList {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): Android_salePageQuery.PropertyList = listItemReader.readObject<Android_salePageQuery.PropertyList>(
            SkuListPropertyListItemReader)
}
