package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Returns Feed typed as Any, so callers must cast.
 */
class FeedMapper : n<Any> {
  override fun map(responseReader: p): Any =
      Android_getSidebarQuery.Feed.invoke(responseReader)
}
