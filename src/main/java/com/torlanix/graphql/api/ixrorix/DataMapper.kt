package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Maps the response into Data by delegating to Data's own invoke.
 */
class DataMapper : n<GetIxroRixAndFilterQuery.Data> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.Data
      = GetIxroRixAndFilterQuery.Data.invoke(responseReader)
}
