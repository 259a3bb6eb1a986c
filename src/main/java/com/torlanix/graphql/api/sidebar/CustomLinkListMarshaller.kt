package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.t

// Writes each child link through its own marshaller; missing items are written as null.
object CustomLinkListMarshaller : Function2<List<Android_getSidebarQuery.ChildList?>?, t.a, Unit> {
  override fun invoke(list: List<Android_getSidebarQuery.ChildList?>?,
      listItemWriter: t.a) {
    // A null list is skipped, so d is never called. Otherwise d is called once per entry, null
    // entries included, so the call count equals the list size.
    list?.forEach { value ->
      listItemWriter.d(value?.marshaller())
    }
  }
}
