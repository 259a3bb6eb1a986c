package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Builds one non-null CouponList from the given reader.
 */
object DataCouponListReader : Function1<p, Android_getSidebarQuery.CouponList> {
  override fun invoke(reader: p): Android_getSidebarQuery.CouponList = Android_getSidebarQuery.CouponList.invoke(reader)
}
