/*
 * Reads one list element as an int, the read-side counterpart of PromotionListMarshaller's
 * writeInt calls.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object PromotionListTargetListFieldReader : Function1<ResponseReader.ListItemReader, Int> {
  override fun invoke(reader: ResponseReader.ListItemReader): Int = reader.readInt()
}
