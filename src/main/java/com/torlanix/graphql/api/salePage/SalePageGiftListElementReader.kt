/*
 * Builds one SalePageGiftList from a nested object reader through SalePageGiftList.invoke, serving
 * as the object reader for SalePageGiftListItemReader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SalePageGiftListElementReader : Function1<ResponseReader, Android_salePageQuery.SalePageGiftList> {
  override fun invoke(reader: ResponseReader): Android_salePageQuery.SalePageGiftList {
    return Android_salePageQuery.SalePageGiftList.invoke(reader)
  }
}
