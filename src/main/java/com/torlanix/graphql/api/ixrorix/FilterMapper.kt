/*
 * Adapts Filter.invoke to Apollo's ResponseFieldMapper interface, matching what BoardFilterReader
 * does as a plain function object.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterMapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.Filter> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.Filter {
    return GetIxroRixAndFilterQuery.Filter.invoke(responseReader)
  }
}
