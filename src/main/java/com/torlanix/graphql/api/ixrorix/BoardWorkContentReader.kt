/*
 * Builds a WorkContent from a ResponseReader by delegating to WorkContent.invoke, the same call
 * WorkContentMapper.map makes.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object BoardWorkContentReader : Function1<ResponseReader, GetIxroRixAndFilterQuery.WorkContent> {
  override operator fun invoke(reader: ResponseReader): GetIxroRixAndFilterQuery.WorkContent
      = GetIxroRixAndFilterQuery.WorkContent.invoke(reader)
}
