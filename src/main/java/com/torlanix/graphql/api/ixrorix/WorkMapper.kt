/*
 * Adapts Work.invoke to Apollo's ResponseFieldMapper interface, so map builds a Work from the
 * given ResponseReader.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WorkMapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.Work> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.Work
      = GetIxroRixAndFilterQuery.Work.invoke(responseReader)
}
