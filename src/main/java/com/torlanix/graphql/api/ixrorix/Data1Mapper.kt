package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Delegates to Data1's invoke, sharing parsing with FilterDataReader.
 */
class Data1Mapper : n<GetIxroRixAndFilterQuery.Data1> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.Data1 = GetIxroRixAndFilterQuery.Data1.invoke(responseReader)
}
