/*
 * Reads a CategoryList, not a ShopCategoryList, and its result type allows null, so callers must
 * handle a missing value.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object ShopCategoryListReader : Function1<ResponseReader, Android_getSidebarQuery.CategoryList?> {
  override fun invoke(reader: ResponseReader): Android_getSidebarQuery.CategoryList? =
      Android_getSidebarQuery.CategoryList.invoke(reader)
}
