/*
 * Reads one list element as a Product: the list item reader opens a nested object, and
 * ProductReader then parses it.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object ProductListItemReader : (ResponseReader.ListItemReader) -> GetJalriRelQuery.Product {

    override fun invoke(reader: ResponseReader.ListItemReader): GetJalriRelQuery.Product {
        return reader.readObject(ProductReader)
    }
}
