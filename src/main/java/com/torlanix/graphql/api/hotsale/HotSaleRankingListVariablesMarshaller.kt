/*
 * Writes the query's shopId, maxCount and period into Apollo's InputFieldWriter under key names
 * that must match the $-variables declared in HotSaleRankingListQuery.QUERY_DOCUMENT.
 */
package com.torlanix.graphql.api.hotsale

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class HotSaleRankingListVariablesMarshaller(
    private val hotSaleRankingListQuery: HotSaleRankingListQuery,
) : InputFieldMarshaller {
    override fun marshal(
        writer: InputFieldWriter
    ) {
        writer.writeInt("shopId", hotSaleRankingListQuery.shopId)
        writer.writeInt("maxCount", hotSaleRankingListQuery.maxCount)
        writer.writeString("period", hotSaleRankingListQuery.period)
    }
}
