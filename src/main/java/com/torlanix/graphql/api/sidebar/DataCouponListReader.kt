/*
 * Turns a response reader into a CouponList by delegating to that type's own invoke function.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object DataCouponListReader : Function1<ResponseReader, Android_getSidebarQuery.CouponList> {
  override fun invoke(reader: ResponseReader): Android_getSidebarQuery.CouponList = Android_getSidebarQuery.CouponList.invoke(reader)
}
