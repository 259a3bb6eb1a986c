/*
 * Adapts Data1.invoke to Apollo's ResponseFieldMapper interface; FilterDataReader makes the same
 * call as a plain function object.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Data1Mapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.Data1> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.Data1 = GetIxroRixAndFilterQuery.Data1.invoke(responseReader)
}
