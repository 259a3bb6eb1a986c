package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single list item as a filter data object.
object FilterDataListReader : Function1<ResponseReader.ListItemReader, GetIxroRixAndFilterQuery.Data1?> {
  /**
   * The result is nullable, so callers must handle null Data1 entries.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): GetIxroRixAndFilterQuery.Data1? = reader.readObject(FilterDataReader)
}
