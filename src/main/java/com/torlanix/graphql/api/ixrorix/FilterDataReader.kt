/*
 * Builds a Data1 by delegating to Data1.invoke; FilterDataListReader passes it to readObject for
 * each list item.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object FilterDataReader : Function1<ResponseReader, GetIxroRixAndFilterQuery.Data1> {
  override operator fun invoke(reader: ResponseReader): GetIxroRixAndFilterQuery.Data1 = GetIxroRixAndFilterQuery.Data1.invoke(reader)
}
