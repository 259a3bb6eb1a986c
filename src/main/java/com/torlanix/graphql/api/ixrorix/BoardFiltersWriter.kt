package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.t

// Writes each filter's marshaller as a list item; a null list writes nothing.
object BoardFiltersWriter : Function2<List<GetIxroRixAndFilterQuery.Filter?>?,
    t.a, Unit> {
  /**
   * Each entry, null or not, calls d once, so list order and count carry through.
   */
  override operator fun invoke(value: List<GetIxroRixAndFilterQuery.Filter?>?, listItemWriter: t.a) {
    value?.forEach {
      listItemWriter.d(it?.marshaller())
    }
  }
}
