package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each promotion target id as an int item.
object PromotionListMarshaller : Function2<List<Int>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Int>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped. Entries are non-null Ints, so every call to b gets a value.
    list?.forEach { value ->
      listItemWriter.writeInt(value)
    }
  }
}
