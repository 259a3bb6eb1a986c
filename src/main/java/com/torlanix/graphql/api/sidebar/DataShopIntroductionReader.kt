package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Builds one non-null ShopIntroduction from the given reader.
 */
object DataShopIntroductionReader : Function1<p, Android_getSidebarQuery.ShopIntroduction> {
  override fun invoke(reader: p): Android_getSidebarQuery.ShopIntroduction =
      Android_getSidebarQuery.ShopIntroduction.invoke(reader)
}
