package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each data item's marshaller as a list item; a null list writes nothing.
object FilterDataWriter : Function2<List<GetIxroRixAndFilterQuery.Data1?>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * Each entry, null or not, calls d once, so Data1 order and count carry through.
   */
  override operator fun invoke(value: List<GetIxroRixAndFilterQuery.Data1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
