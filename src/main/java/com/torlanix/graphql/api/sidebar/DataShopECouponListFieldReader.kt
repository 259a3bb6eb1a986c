package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

// Reads one list item as an object via DataShopECouponListReader.
object DataShopECouponListFieldReader : Function1<p.a,
    Android_getSidebarQuery.ShopECouponList> {
  /**
   * The result is non-null, so DataShopECouponListReader must not return null.
   */
  override fun invoke(reader: p.a): Android_getSidebarQuery.ShopECouponList
      = reader.b(DataShopECouponListReader)
}
