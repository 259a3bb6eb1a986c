package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

// Reads a single list item as a filter data object.
object FilterDataListReader : Function1<p.a, GetIxroRixAndFilterQuery.Data1?> {
  /**
   * The result is nullable, so callers must handle null Data1 entries.
   */
  override operator fun invoke(reader: p.a): GetIxroRixAndFilterQuery.Data1? = reader.b(FilterDataReader)
}
