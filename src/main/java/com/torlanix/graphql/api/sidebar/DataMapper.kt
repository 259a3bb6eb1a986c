/*
 * Maps a response reader into the query's Data object, returned as Any, so callers must cast it
 * back.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = Android_getSidebarQuery.Data.invoke(responseReader)
}
