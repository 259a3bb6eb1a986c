/*
 * Builds a BoardModule from a ResponseReader by delegating to BoardModule.invoke, the same call
 * BoardModuleMapper.map makes.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object DataBoardModuleReader : Function1<ResponseReader, GetIxroRixAndFilterQuery.BoardModule> {
  override operator fun invoke(reader: ResponseReader): GetIxroRixAndFilterQuery.BoardModule = GetIxroRixAndFilterQuery.BoardModule.invoke(reader)
}
