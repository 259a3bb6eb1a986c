/*
 * Builds one PointsPayPairsList from a nested object reader through PointsPayPairsList.invoke,
 * serving as the object reader for PointsPayPairsListItemReader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

internal object PointsPayPairsListElementReader : Function1<ResponseReader, Android_salePageQuery.PointsPayPairsList> {
  override fun invoke(reader: ResponseReader): Android_salePageQuery.PointsPayPairsList {
    return Android_salePageQuery.PointsPayPairsList.invoke(reader)
  }
}
