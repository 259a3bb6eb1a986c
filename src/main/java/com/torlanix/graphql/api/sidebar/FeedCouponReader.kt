package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Builds one non-null Coupon from the given reader.
 */
object FeedCouponReader : Function1<p, Android_getSidebarQuery.Coupon> {
  override fun invoke(reader: p): Android_getSidebarQuery.Coupon =
      Android_getSidebarQuery.Coupon.invoke(reader)
}
