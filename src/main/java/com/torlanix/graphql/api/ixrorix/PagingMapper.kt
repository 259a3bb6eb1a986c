/*
 * Adapts Paging.invoke to Apollo's ResponseFieldMapper interface; WorkContentPagingReader makes
 * the same call as a plain function object.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PagingMapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.Paging> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.Paging {
    return GetIxroRixAndFilterQuery.Paging.invoke(responseReader)
  }
}
