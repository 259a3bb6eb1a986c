/*
 * Turns a response reader into a ShopIntroduction by delegating to that type's own invoke
 * function.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object DataShopIntroductionReader : Function1<ResponseReader, Android_getSidebarQuery.ShopIntroduction> {
  override fun invoke(reader: ResponseReader): Android_getSidebarQuery.ShopIntroduction =
      Android_getSidebarQuery.ShopIntroduction.invoke(reader)
}
