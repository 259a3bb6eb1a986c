package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Builds one non-null ShopCategoryList from the given reader.
 */
object DataShopCategoryListReader : Function1<p, Android_getSidebarQuery.ShopCategoryList> {
  override fun invoke(reader: p): Android_getSidebarQuery.ShopCategoryList = Android_getSidebarQuery.ShopCategoryList.invoke(reader)
}
