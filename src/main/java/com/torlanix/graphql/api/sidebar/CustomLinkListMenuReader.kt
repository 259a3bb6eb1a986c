package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Handed to CustomLinkListMenuFieldReader as the per-item reader. It builds one non-null
 * CustomLinkList from the given reader.
 */
object CustomLinkListMenuReader : Function1<p, Android_getSidebarQuery.CustomLinkList> {
  override fun invoke(reader: p): Android_getSidebarQuery.CustomLinkList =
      Android_getSidebarQuery.CustomLinkList.invoke(reader)
}
