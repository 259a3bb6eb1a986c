/*
 * Maps a response reader into a CustomLinkListMenu for Apollo's field-mapper interface, returned
 * typed only as Any.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CustomLinkListMenuMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      Android_getSidebarQuery.CustomLinkListMenu.invoke(responseReader)
}
