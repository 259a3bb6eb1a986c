/*
 * Adapts Data.invoke to Apollo's ResponseFieldMapper interface, so map builds a Data from the
 * given ResponseReader.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.Data> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.Data
      = GetIxroRixAndFilterQuery.Data.invoke(responseReader)
}
