/*
 * Turns a response reader into a Coupon by delegating to that type's own invoke function.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object FeedCouponReader : Function1<ResponseReader, Android_getSidebarQuery.Coupon> {
  override fun invoke(reader: ResponseReader): Android_getSidebarQuery.Coupon =
      Android_getSidebarQuery.Coupon.invoke(reader)
}
