/*
 * Maps a response reader into a ShopCategoryList as Any, the same type DataShopCategoryListReader
 * returns typed.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShopCategoryListMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      Android_getSidebarQuery.ShopCategoryList.invoke(responseReader)
}
