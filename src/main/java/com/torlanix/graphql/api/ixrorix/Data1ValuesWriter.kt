package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.t

// Writes each value as a string list item; a null list writes nothing.
object Data1ValuesWriter : Function2<List<String?>?, t.a, Unit> {
  /**
   * Null strings go to a unchanged, and entries are written in list order.
   */
  override operator fun invoke(value: List<String?>?, listItemWriter: t.a) {
    value?.forEach {
      listItemWriter.a(it)
    }
  }
}
