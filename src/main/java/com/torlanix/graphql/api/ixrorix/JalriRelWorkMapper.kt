/*
 * ResponseFieldMapper form of WorkReader: map forwards the ResponseReader to
 * GetJalriRelQuery.Work's companion invoke and returns the work.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JalriRelWorkMapper : ResponseFieldMapper<GetJalriRelQuery.Work> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.Work {
        return GetJalriRelQuery.Work.invoke(responseReader)
    }
}
