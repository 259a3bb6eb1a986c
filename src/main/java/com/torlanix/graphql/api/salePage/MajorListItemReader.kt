/*
 * Reads one major list item as a nested object and hands its fields to MajorListElementReader for
 * construction.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object MajorListItemReader : Function1<ListItemReader, Android_salePageQuery.MajorList?> {
  override fun invoke(reader: ListItemReader): Android_salePageQuery.MajorList? {
    return reader.readObject(MajorListElementReader)
  }
}
