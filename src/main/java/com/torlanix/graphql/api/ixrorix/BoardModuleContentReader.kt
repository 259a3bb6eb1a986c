/*
 * Builds a BoardContent from a ResponseReader by delegating to BoardContent.invoke, the same call
 * BoardContentMapper.map makes.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object BoardModuleContentReader : Function1<ResponseReader, GetIxroRixAndFilterQuery.BoardContent> {
  override operator fun invoke(reader: ResponseReader): GetIxroRixAndFilterQuery.BoardContent = GetIxroRixAndFilterQuery.BoardContent.invoke(reader)
}
