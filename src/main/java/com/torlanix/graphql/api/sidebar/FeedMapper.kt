/*
 * Maps a response reader into a Feed, returned as Any, so callers must cast it back.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FeedMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      Android_getSidebarQuery.Feed.invoke(responseReader)
}
