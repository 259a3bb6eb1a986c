package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.t

// Writes each custom link through its own marshaller; missing items are written as null.
object CustomLinkListMenuMarshaller : Function2<List<Android_getSidebarQuery.CustomLinkList?>?, t.a, Unit> {
  override fun invoke(list: List<Android_getSidebarQuery.CustomLinkList?>?,
      listItemWriter: t.a) {
    // A null list is skipped with no calls. Each entry, null or not, gives exactly one d call,
    // which keeps the item count intact.
    list?.forEach { value ->
      listItemWriter.d(value?.marshaller())
    }
  }
}
