package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

// Reads one list item as an object via DataActivityListReader.
object DataActivityListFieldReader : Function1<p.a,
    Android_getSidebarQuery.ActivityList> {
  override fun invoke(reader: p.a): Android_getSidebarQuery.ActivityList =
      reader.b(DataActivityListReader)
}
