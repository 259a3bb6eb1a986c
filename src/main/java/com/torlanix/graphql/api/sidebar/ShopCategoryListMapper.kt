package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Returns ShopCategoryList typed as Any, so callers must cast.
 */
class ShopCategoryListMapper : n<Any> {
  override fun map(responseReader: p): Any =
      Android_getSidebarQuery.ShopCategoryList.invoke(responseReader)
}
