package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Returns ECouponList typed as Any, so callers must cast.
 */
class ECouponListMapper : n<Any> {
  override fun map(responseReader: p): Any =
      Android_getSidebarQuery.ECouponList.invoke(responseReader)
}
