package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

/**
 * Same Paging parsing as PagingMapper, exposed as a function value.
 */
object WorkContentPagingReader : Function1<p, GetIxroRixAndFilterQuery.Paging> {
  override operator fun invoke(reader: p): GetIxroRixAndFilterQuery.Paging {
    return GetIxroRixAndFilterQuery.Paging.invoke(reader)
  }
}
