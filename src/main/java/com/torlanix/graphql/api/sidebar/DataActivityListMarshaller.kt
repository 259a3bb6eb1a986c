package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.t

// Writes each activity through its own marshaller; missing items are written as null.
object DataActivityListMarshaller : Function2<List<Android_getSidebarQuery.ActivityList?>?, t.a, Unit> {
  override fun invoke(list: List<Android_getSidebarQuery.ActivityList?>?,
      listItemWriter: t.a) {
    // A null list produces no calls. A null entry still produces one d call with null.
    list?.forEach { value ->
      listItemWriter.d(value?.marshaller())
    }
  }
}
