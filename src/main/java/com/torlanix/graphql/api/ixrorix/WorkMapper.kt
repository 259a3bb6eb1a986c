package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Maps the response into Work by delegating to Work's own invoke.
 */
class WorkMapper : n<GetIxroRixAndFilterQuery.Work> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.Work
      = GetIxroRixAndFilterQuery.Work.invoke(responseReader)
}
