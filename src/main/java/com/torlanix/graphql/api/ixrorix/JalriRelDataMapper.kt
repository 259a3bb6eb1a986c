/*
 * ResponseFieldMapper that parses the query's Data type by forwarding the ResponseReader to
 * GetJalriRelQuery.Data's companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JalriRelDataMapper : ResponseFieldMapper<GetJalriRelQuery.Data> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.Data {
        return GetJalriRelQuery.Data.invoke(responseReader)
    }
}
