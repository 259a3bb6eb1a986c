package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Builds Android_getSidebarQuery.CustomLinkListMenu, but the return type is Any, so callers must
 * cast the result back.
 */
class CustomLinkListMenuMapper : n<Any> {
  override fun map(responseReader: p): Any =
      Android_getSidebarQuery.CustomLinkListMenu.invoke(responseReader)
}
