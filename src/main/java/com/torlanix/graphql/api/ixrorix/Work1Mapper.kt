/*
 * ResponseFieldMapper for GetJalriRelQuery.Work1, a type distinct from Work; map forwards the
 * ResponseReader to Work1's companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Work1Mapper : ResponseFieldMapper<GetJalriRelQuery.Work1> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.Work1 {
        return GetJalriRelQuery.Work1.invoke(responseReader)
    }
}
