/*
 * Function-typed reader that builds GetJalriRelQuery.Paging by passing the ResponseReader to its
 * companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object PagingReader : (ResponseReader) -> GetJalriRelQuery.Paging {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.Paging {
        return GetJalriRelQuery.Paging.invoke(reader)
    }
}
