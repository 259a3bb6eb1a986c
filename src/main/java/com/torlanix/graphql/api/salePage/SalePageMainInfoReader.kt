/*
 * Builds the sale page main info from a response reader. Its result type is nullable, so callers
 * must handle missing main info.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object SalePageMainInfoReader : (ResponseReader) -> Android_salePageQuery.MainInfo? {
    override fun invoke(responseReader: ResponseReader): Android_salePageQuery.MainInfo? = Android_salePageQuery.MainInfo.invoke(responseReader)
}
