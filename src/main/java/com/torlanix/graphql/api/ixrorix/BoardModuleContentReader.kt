package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

/**
 * Same BoardContent parsing as BoardContentMapper, exposed as a function value.
 */
object BoardModuleContentReader : Function1<p, GetIxroRixAndFilterQuery.BoardContent> {
  override operator fun invoke(reader: p): GetIxroRixAndFilterQuery.BoardContent = GetIxroRixAndFilterQuery.BoardContent.invoke(reader)
}
