/*
 * ResponseFieldMapper form of PagingReader: map hands the ResponseReader to
 * GetJalriRelQuery.Paging's companion invoke and returns the result.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JalriRelPagingMapper : ResponseFieldMapper<GetJalriRelQuery.Paging> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.Paging {
        return GetJalriRelQuery.Paging.invoke(responseReader)
    }
}
