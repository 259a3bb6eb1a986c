/*
 * Reads one shipping type list item by requesting a nested object and parsing it with
 * ShippingTypeListElementReader; the result is nullable.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object ShippingTypeListItemReader : Function1<ListItemReader, Android_salePageQuery.ShippingTypeList?> {
  override fun invoke(reader: ListItemReader): Android_salePageQuery.ShippingTypeList? {
    return reader.readObject(ShippingTypeListElementReader)
  }
}
