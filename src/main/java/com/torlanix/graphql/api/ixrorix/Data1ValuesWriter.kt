package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each value as a string list item; a null list writes nothing.
object Data1ValuesWriter : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * Null strings go to a unchanged, and entries are written in list order.
   */
  override operator fun invoke(value: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach {
      listItemWriter.writeString(it)
    }
  }
}
