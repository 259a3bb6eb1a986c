package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

/**
 * Delegates to Filter's invoke, the same parsing path FilterMapper uses.
 */
object BoardFilterReader : Function1<p, GetIxroRixAndFilterQuery.Filter> {
  override operator fun invoke(reader: p): GetIxroRixAndFilterQuery.Filter =
      GetIxroRixAndFilterQuery.Filter.invoke(reader)
}
