package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.t

// Writes each board's marshaller as a list item; a null list writes nothing.
object BoardContentBoardsWriter : Function2<List<GetIxroRixAndFilterQuery.Board?>?, t.a, Unit> {
  /**
   * Each entry, null or not, calls d once, so board order and count carry through.
   */
  override operator fun invoke(value: List<GetIxroRixAndFilterQuery.Board?>?, listItemWriter: t.a) {
    value?.forEach {
      listItemWriter.d(it?.marshaller())
    }
  }
}
