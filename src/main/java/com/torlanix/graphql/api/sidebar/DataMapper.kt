package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Builds Android_getSidebarQuery.Data from the reader. The Any return type means callers must cast
 * to Data.
 */
class DataMapper : n<Any> {
  override fun map(responseReader: p): Any = Android_getSidebarQuery.Data.invoke(responseReader)
}
