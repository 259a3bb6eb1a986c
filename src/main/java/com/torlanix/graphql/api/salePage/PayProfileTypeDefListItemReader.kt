/*
 * Reads each item of a list of plain strings; the result is nullable, so null items pass through.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object PayProfileTypeDefListItemReader : Function1<ListItemReader, String?> {
  override fun invoke(reader: ListItemReader): String? {
    return reader.readString()
  }
}
