package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

/**
 * BoardContentBoardsReader uses this to parse each board list item.
 */
object BoardContentBoardReader : Function1<p, GetIxroRixAndFilterQuery.Board> {
  override operator fun invoke(reader: p): GetIxroRixAndFilterQuery.Board {
    return GetIxroRixAndFilterQuery.Board.invoke(reader)
  }
}
