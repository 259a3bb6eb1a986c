/*
 * Reads one SKU list item by asking the list item reader for a nested object.
 * MajorListSkuListItemReader then builds that object from its own reader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MajorListSkuListReader : (ResponseReader.ListItemReader) -> Android_salePageQuery.SkuList {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): Android_salePageQuery.SkuList = listItemReader.readObject<Android_salePageQuery.SkuList>(
            MajorListSkuListItemReader)
}
