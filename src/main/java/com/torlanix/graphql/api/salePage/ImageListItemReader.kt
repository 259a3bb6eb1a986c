/*
 * Reads one element of an image list by asking the list item reader for an object and parsing it
 * with ImageListElementReader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object ImageListItemReader : Function1<ListItemReader, Android_salePageQuery.ImageList?> {
  override fun invoke(reader: ListItemReader): Android_salePageQuery.ImageList? {
    return reader.readObject(ImageListElementReader)
  }
}
