/*
 * Builds a ShopCategoryList from a reader as a function object, the same type
 * ShopCategoryListMapper returns untyped.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object DataShopCategoryListReader : Function1<ResponseReader, Android_getSidebarQuery.ShopCategoryList> {
  override fun invoke(reader: ResponseReader): Android_getSidebarQuery.ShopCategoryList = Android_getSidebarQuery.ShopCategoryList.invoke(reader)
}
