/*
 * Apollo ResponseFieldMapper that turns a ResponseReader into a GetJalriRelQuery.Info by
 * delegating to the companion invoke, the same call InfoReader makes.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class InfoMapper : ResponseFieldMapper<GetJalriRelQuery.Info> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.Info {
        return GetJalriRelQuery.Info.invoke(responseReader)
    }
}
