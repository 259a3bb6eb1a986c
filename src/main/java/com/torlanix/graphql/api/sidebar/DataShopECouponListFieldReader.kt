package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object via DataShopECouponListReader.
object DataShopECouponListFieldReader : Function1<ResponseReader.ListItemReader,
    Android_getSidebarQuery.ShopECouponList> {
  /**
   * The result is non-null, so DataShopECouponListReader must not return null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Android_getSidebarQuery.ShopECouponList
      = reader.readObject(DataShopECouponListReader)
}
