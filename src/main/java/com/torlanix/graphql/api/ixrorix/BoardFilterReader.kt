/*
 * Builds a Filter by delegating to Filter.invoke; BoardFiltersListReader passes it to readObject
 * for each list item.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object BoardFilterReader : Function1<ResponseReader, GetIxroRixAndFilterQuery.Filter> {
  override operator fun invoke(reader: ResponseReader): GetIxroRixAndFilterQuery.Filter =
      GetIxroRixAndFilterQuery.Filter.invoke(reader)
}
