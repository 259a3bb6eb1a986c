/*
 * Function object that parses a GetJalriRelQuery.BoardModule by passing the ResponseReader
 * straight to that type's companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object BoardModuleReader : (ResponseReader) -> GetJalriRelQuery.BoardModule {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.BoardModule {
        return GetJalriRelQuery.BoardModule.invoke(reader)
    }
}
