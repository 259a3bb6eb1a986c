package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Delegates to WorkContent's invoke, the same path BoardWorkContentReader uses.
 */
class WorkContentMapper : n<GetIxroRixAndFilterQuery.WorkContent> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.WorkContent {
    return GetIxroRixAndFilterQuery.WorkContent.invoke(responseReader)
  }
}
