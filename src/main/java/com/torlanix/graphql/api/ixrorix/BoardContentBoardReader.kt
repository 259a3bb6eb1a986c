/*
 * Builds a Board by delegating to Board.invoke; BoardContentBoardsReader hands it to readObject
 * for each list item.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object BoardContentBoardReader : Function1<ResponseReader, GetIxroRixAndFilterQuery.Board> {
  override operator fun invoke(reader: ResponseReader): GetIxroRixAndFilterQuery.Board {
    return GetIxroRixAndFilterQuery.Board.invoke(reader)
  }
}
