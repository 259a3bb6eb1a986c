/*
 * Adapts BoardModule.invoke to Apollo's ResponseFieldMapper interface; DataBoardModuleReader makes
 * the same call as a plain function object.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BoardModuleMapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.BoardModule> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.BoardModule = GetIxroRixAndFilterQuery.BoardModule.invoke(responseReader)
}
