package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each filter's marshaller as a list item; a null list writes nothing.
object BoardFiltersWriter : Function2<List<GetIxroRixAndFilterQuery.Filter?>?,
    ResponseWriter.ListItemWriter, Unit> {
  /**
   * Each entry, null or not, calls d once, so list order and count carry through.
   */
  override operator fun invoke(value: List<GetIxroRixAndFilterQuery.Filter?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
