package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Handed to DataShopECouponListFieldReader and applied once per e-coupon list item.
 */
object DataShopECouponListReader : Function1<p, Android_getSidebarQuery.ShopECouponList> {
  override fun invoke(reader: p): Android_getSidebarQuery.ShopECouponList = Android_getSidebarQuery.ShopECouponList.invoke(reader)
}
