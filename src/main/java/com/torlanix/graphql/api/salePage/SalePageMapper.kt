/*
 * Wraps the sale page factory as Apollo's ResponseFieldMapper, so code that expects a mapper can
 * read a sale page from a response.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SalePageMapper : ResponseFieldMapper<Android_salePageQuery.SalePage> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.SalePage = Android_salePageQuery.SalePage.invoke(responseReader)
}
