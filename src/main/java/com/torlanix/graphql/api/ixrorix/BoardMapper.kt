/*
 * Adapts Board.invoke to Apollo's ResponseFieldMapper interface, so map builds a Board from the
 * given ResponseReader, as BoardContentBoardReader does.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BoardMapper : ResponseFieldMapper<GetIxroRixAndFilterQuery.Board> {
  override fun map(responseReader: ResponseReader): GetIxroRixAndFilterQuery.Board =
      GetIxroRixAndFilterQuery.Board.invoke(responseReader)
}
