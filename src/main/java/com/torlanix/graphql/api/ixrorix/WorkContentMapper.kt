/*
 * Adapts WorkContent.invoke to Apollo's ResponseFieldMapper interface, matching what
 * BoardWorkContentReader does as a plain function object.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WorkContentMapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.WorkContent> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.WorkContent {
    return GetIxroRixAndFilterQuery.WorkContent.invoke(responseReader)
  }
}
