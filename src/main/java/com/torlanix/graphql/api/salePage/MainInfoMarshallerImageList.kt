/*
 * Writes an image list element by element, each through its own marshaller; a null list writes no
 * items, and a null element is written as a null object.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import kotlin.Unit

internal object MainInfoMarshallerImageList : Function2<List<Android_salePageQuery.ImageList?>?,
      ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePageQuery.ImageList?>?, listItemWriter: ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
