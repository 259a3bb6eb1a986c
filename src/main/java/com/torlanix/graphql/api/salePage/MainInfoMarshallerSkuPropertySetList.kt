/*
 * Serialises SkuPropertySetList entries one by one through each entry's marshaller, with the same
 * null handling as the other list marshallers: no items for a null list, and null for a null
 * entry.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import kotlin.Unit

internal object MainInfoMarshallerSkuPropertySetList : Function2<List<Android_salePageQuery.SkuPropertySetList?>?,
    ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePageQuery.SkuPropertySetList?>?, listItemWriter:
  ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
