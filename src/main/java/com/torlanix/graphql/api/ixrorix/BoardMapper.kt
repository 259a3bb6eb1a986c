package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Delegates to Board's invoke, so Board's parsing rules stay in one place.
 */
class BoardMapper : n<GetIxroRixAndFilterQuery.Board> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.Board =
      GetIxroRixAndFilterQuery.Board.invoke(responseReader)
}
