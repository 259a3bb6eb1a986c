/*
 * Adapts BoardContent.invoke to Apollo's ResponseFieldMapper interface, so map builds a
 * BoardContent from the given ResponseReader, as BoardModuleContentReader does.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BoardContentMapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.BoardContent> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.BoardContent {
    return GetIxroRixAndFilterQuery.BoardContent.invoke(responseReader)
  }
}
