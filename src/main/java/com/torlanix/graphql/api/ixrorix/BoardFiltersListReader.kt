package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single list item as a filter object.
object BoardFiltersListReader : Function1<ResponseReader.ListItemReader,
    GetIxroRixAndFilterQuery.Filter?> {
  /**
   * The result is nullable, so callers must handle null Filter entries.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): GetIxroRixAndFilterQuery.Filter? = reader.readObject(BoardFilterReader)
}
