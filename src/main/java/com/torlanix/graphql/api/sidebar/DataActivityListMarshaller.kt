package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each activity through its own marshaller; missing items are written as null.
object DataActivityListMarshaller : Function2<List<Android_getSidebarQuery.ActivityList?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Android_getSidebarQuery.ActivityList?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list produces no calls. A null entry still produces one d call with null.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
