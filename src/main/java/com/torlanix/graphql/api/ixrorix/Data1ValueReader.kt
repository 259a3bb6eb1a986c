/*
 * Reads one list item as a nullable string, the counterpart of the per-item writeString in
 * Data1ValuesWriter.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object Data1ValueReader : Function1<ResponseReader.ListItemReader, String?> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): String? = reader.readString()
}
