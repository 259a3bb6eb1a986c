/*
 * Parses a GetJalriRelQuery.Product from a ResponseReader through its companion invoke;
 * ProductListItemReader calls it for each element.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object ProductReader : (ResponseReader) -> GetJalriRelQuery.Product {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.Product {
        return GetJalriRelQuery.Product.invoke(reader)
    }
}
