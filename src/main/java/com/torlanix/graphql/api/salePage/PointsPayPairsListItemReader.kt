/*
 * Reads one points pay pairs list item by requesting a nested object and parsing it with
 * PointsPayPairsListElementReader; the result is nullable.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object PointsPayPairsListItemReader : Function1<ListItemReader, Android_salePageQuery.PointsPayPairsList?> {
  override fun invoke(reader: ListItemReader):
      Android_salePageQuery.PointsPayPairsList? {
    return reader.readObject(PointsPayPairsListElementReader)
  }
}
