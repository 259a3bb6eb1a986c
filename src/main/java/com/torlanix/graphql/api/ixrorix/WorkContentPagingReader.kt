/*
 * Builds a Paging from a ResponseReader by delegating to Paging.invoke, the same call
 * PagingMapper.map makes.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object WorkContentPagingReader : Function1<ResponseReader, GetIxroRixAndFilterQuery.Paging> {
  override operator fun invoke(reader: ResponseReader): GetIxroRixAndFilterQuery.Paging {
    return GetIxroRixAndFilterQuery.Paging.invoke(reader)
  }
}
