package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.t

// Writes each data item's marshaller as a list item; a null list writes nothing.
object FilterDataWriter : Function2<List<GetIxroRixAndFilterQuery.Data1?>?, t.a, Unit> {
  /**
   * Each entry, null or not, calls d once, so Data1 order and count carry through.
   */
  override operator fun invoke(value: List<GetIxroRixAndFilterQuery.Data1?>?, listItemWriter: t.a) {
    value?.forEach {
      listItemWriter.d(it?.marshaller())
    }
  }
}
