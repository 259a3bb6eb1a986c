/*
 * ResponseFieldMapper form of WorkContentReader: map forwards the ResponseReader to
 * GetJalriRelQuery.WorkContent's companion invoke and returns its result.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JalriRelWorkContentMapper : ResponseFieldMapper<GetJalriRelQuery.WorkContent> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.WorkContent {
        return GetJalriRelQuery.WorkContent.invoke(responseReader)
    }
}
