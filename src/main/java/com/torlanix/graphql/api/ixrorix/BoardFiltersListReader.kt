package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

// Reads a single list item as a filter object.
object BoardFiltersListReader : Function1<p.a,
    GetIxroRixAndFilterQuery.Filter?> {
  /**
   * The result is nullable, so callers must handle null Filter entries.
   */
  override operator fun invoke(reader: p.a): GetIxroRixAndFilterQuery.Filter? = reader.b(BoardFilterReader)
}
