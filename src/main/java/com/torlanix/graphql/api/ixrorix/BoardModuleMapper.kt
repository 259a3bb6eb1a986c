package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Delegates to BoardModule's invoke, sharing parsing with DataBoardModuleReader.
 */
class BoardModuleMapper : n<GetIxroRixAndFilterQuery.BoardModule> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.BoardModule = GetIxroRixAndFilterQuery.BoardModule.invoke(responseReader)
}
