package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Unlike the other readers here, the declared result is nullable, so callers must handle a null
 * CategoryList.
 */
object ShopCategoryListReader : Function1<p, Android_getSidebarQuery.CategoryList?> {
  override fun invoke(reader: p): Android_getSidebarQuery.CategoryList? =
      Android_getSidebarQuery.CategoryList.invoke(reader)
}
