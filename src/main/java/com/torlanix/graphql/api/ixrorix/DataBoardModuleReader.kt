package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

/**
 * Same BoardModule parsing as BoardModuleMapper, exposed as a function value.
 */
object DataBoardModuleReader : Function1<p, GetIxroRixAndFilterQuery.BoardModule> {
  override operator fun invoke(reader: p): GetIxroRixAndFilterQuery.BoardModule = GetIxroRixAndFilterQuery.BoardModule.invoke(reader)
}
