package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

// Reads a single list item as a board object.
object BoardContentBoardsReader : Function1<p.a, GetIxroRixAndFilterQuery.Board?> {
  /**
   * The result is nullable, so callers must handle null Board entries.
   */
  override operator fun invoke(reader: p.a): GetIxroRixAndFilterQuery.Board? {
    return reader.b(BoardContentBoardReader)
  }
}
