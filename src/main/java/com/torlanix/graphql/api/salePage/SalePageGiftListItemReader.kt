/*
 * Reads one sale page gift list item by requesting a nested object and parsing it with
 * SalePageGiftListElementReader; the result is nullable.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object SalePageGiftListItemReader : Function1<ListItemReader, Android_salePageQuery.SalePageGiftList?> {
  override fun invoke(reader: ListItemReader): Android_salePageQuery.SalePageGiftList? {
    return reader.readObject(SalePageGiftListElementReader)
  }
}
