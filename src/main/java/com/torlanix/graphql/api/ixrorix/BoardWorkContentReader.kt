package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

/**
 * Delegates to WorkContent's invoke, the same parsing path WorkContentMapper uses.
 */
object BoardWorkContentReader : Function1<p, GetIxroRixAndFilterQuery.WorkContent> {
  override operator fun invoke(reader: p): GetIxroRixAndFilterQuery.WorkContent
      = GetIxroRixAndFilterQuery.WorkContent.invoke(reader)
}
