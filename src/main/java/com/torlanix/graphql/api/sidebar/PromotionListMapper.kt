/*
 * Maps a response reader into a PromotionList, returned as Any, so callers must cast it back.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionListMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      Android_getSidebarQuery.PromotionList.invoke(responseReader)
}
