package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * Delegates to BoardContent's invoke, sharing parsing with BoardModuleContentReader.
 */
class BoardContentMapper : n<GetIxroRixAndFilterQuery.BoardContent> {
  override fun map(responseReader: p): GetIxroRixAndFilterQuery.BoardContent {
    return GetIxroRixAndFilterQuery.BoardContent.invoke(responseReader)
  }
}
