package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each child link through its own marshaller; missing items are written as null.
object CustomLinkListMarshaller : Function2<List<Android_getSidebarQuery.ChildList?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Android_getSidebarQuery.ChildList?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped, so d is never called. Otherwise d is called once per entry, null
    // entries included, so the call count equals the list size.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
