package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Returns PromotionList typed as Any, so callers must cast.
 */
class PromotionListMapper : n<Any> {
  override fun map(responseReader: p): Any =
      Android_getSidebarQuery.PromotionList.invoke(responseReader)
}
