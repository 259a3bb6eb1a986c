/*
 * Reads one SKU property set list item by requesting a nested object and parsing it with
 * SkuPropertySetListElementReader; the result is nullable.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object SkuPropertySetListItemReader : Function1<ListItemReader, Android_salePageQuery.SkuPropertySetList?> {
  override fun invoke(reader: ListItemReader): Android_salePageQuery.SkuPropertySetList? {
    return reader.readObject(SkuPropertySetListElementReader)
  }
}
