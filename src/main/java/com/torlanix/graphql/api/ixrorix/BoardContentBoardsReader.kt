package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single list item as a board object.
object BoardContentBoardsReader : Function1<ResponseReader.ListItemReader, GetIxroRixAndFilterQuery.Board?> {
  /**
   * The result is nullable, so callers must handle null Board entries.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): GetIxroRixAndFilterQuery.Board? {
    return reader.readObject(BoardContentBoardReader)
  }
}
