package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each board's marshaller as a list item; a null list writes nothing.
object BoardContentBoardsWriter : Function2<List<GetIxroRixAndFilterQuery.Board?>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * Each entry, null or not, calls d once, so board order and count carry through.
   */
  override operator fun invoke(value: List<GetIxroRixAndFilterQuery.Board?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
