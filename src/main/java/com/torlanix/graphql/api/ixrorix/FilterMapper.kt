package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Delegates to Filter's invoke, the same path BoardFilterReader uses.
 */
class FilterMapper : n<GetIxroRixAndFilterQuery.Filter> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.Filter {
    return GetIxroRixAndFilterQuery.Filter.invoke(responseReader)
  }
}
