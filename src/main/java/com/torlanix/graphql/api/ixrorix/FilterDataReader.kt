package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

/**
 * FilterDataListReader uses this to parse each Data1 list item.
 */
object FilterDataReader : Function1<p, GetIxroRixAndFilterQuery.Data1> {
  override operator fun invoke(reader: p): GetIxroRixAndFilterQuery.Data1 = GetIxroRixAndFilterQuery.Data1.invoke(reader)
}
