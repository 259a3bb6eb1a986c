/*
 * Reads one pay profile type list item as a nested object and constructs it through
 * PayProfileTypeListElementReader, returning a nullable result.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object PayProfileTypeListItemReader : Function1<ListItemReader, Android_salePageQuery.PayProfileTypeList?> {
  override fun invoke(reader: ListItemReader): Android_salePageQuery.PayProfileTypeList? {
    return reader.readObject(PayProfileTypeListElementReader)
  }
}
