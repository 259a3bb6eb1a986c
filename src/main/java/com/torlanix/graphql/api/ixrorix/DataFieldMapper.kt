/*
 * Adapts GetJalriRelQuery.Data.invoke into a ResponseFieldMapper, so Apollo parses each response
 * through that factory.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper: ResponseFieldMapper<GetJalriRelQuery.Data> {
    override fun map(responseReader: ResponseReader): GetJalriRelQuery.Data = GetJalriRelQuery.Data.invoke(responseReader)
}
