/*
 * Builds a ShopECouponList from a reader; DataShopECouponListFieldReader uses it through
 * readObject for each list element.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object DataShopECouponListReader : Function1<ResponseReader, Android_getSidebarQuery.ShopECouponList> {
  override fun invoke(reader: ResponseReader): Android_getSidebarQuery.ShopECouponList = Android_getSidebarQuery.ShopECouponList.invoke(reader)
}
