package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Builds a single CmsSidebarInfo from the reader. There is no list handling here.
 */
object DataCmsSidebarInfoReader : Function1<p, Android_getSidebarQuery.CmsSidebarInfo> {
  override fun invoke(reader: p): Android_getSidebarQuery.CmsSidebarInfo =
      Android_getSidebarQuery.CmsSidebarInfo.invoke(reader)
}
