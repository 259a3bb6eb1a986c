/*
 * Wraps the points pay pairs factory as Apollo's ResponseFieldMapper, which turns a response
 * reader for that object into a typed entry.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PointsPayPairsListMapper : ResponseFieldMapper<Android_salePageQuery.PointsPayPairsList> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.PointsPayPairsList = Android_salePageQuery.PointsPayPairsList.invoke(responseReader)
}
