package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Delegates to Paging's invoke, sharing parsing with WorkContentPagingReader.
 */
class PagingMapper : n<GetIxroRixAndFilterQuery.Paging> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.Paging {
    return GetIxroRixAndFilterQuery.Paging.invoke(responseReader)
  }
}
