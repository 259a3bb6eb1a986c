package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Handed to DataActivityListFieldReader and applied once per activity list item.
 */
object DataActivityListReader : Function1<p, Android_getSidebarQuery.ActivityList> {
  override fun invoke(reader: p): Android_getSidebarQuery.ActivityList = Android_getSidebarQuery.ActivityList.invoke(reader)
}
