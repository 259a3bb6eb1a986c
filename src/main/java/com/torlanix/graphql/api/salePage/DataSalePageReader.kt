/*
 * Function object that builds a SalePage from a ResponseReader through SalePage.invoke; the
 * override narrows the declared nullable result to non-null.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSalePageReader : Function1<ResponseReader, Android_salePageQuery.SalePage?> {
  override fun invoke(reader: ResponseReader): Android_salePageQuery.SalePage {
    return Android_salePageQuery.SalePage.invoke(reader)
  }
}
