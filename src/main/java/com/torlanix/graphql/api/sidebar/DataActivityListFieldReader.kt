package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object via DataActivityListReader.
object DataActivityListFieldReader : Function1<ResponseReader.ListItemReader,
    Android_getSidebarQuery.ActivityList> {
  override fun invoke(reader: ResponseReader.ListItemReader): Android_getSidebarQuery.ActivityList =
      reader.readObject(DataActivityListReader)
}
