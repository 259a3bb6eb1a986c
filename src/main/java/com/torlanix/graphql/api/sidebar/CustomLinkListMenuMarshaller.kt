package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each custom link through its own marshaller; missing items are written as null.
object CustomLinkListMenuMarshaller : Function2<List<Android_getSidebarQuery.CustomLinkList?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Android_getSidebarQuery.CustomLinkList?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped with no calls. Each entry, null or not, gives exactly one d call,
    // which keeps the item count intact.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
