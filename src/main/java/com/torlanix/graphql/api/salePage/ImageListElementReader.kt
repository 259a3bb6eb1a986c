/*
 * Builds one ImageList from the nested object reader that ImageListItemReader passes in, by
 * delegating to ImageList.invoke.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

internal object ImageListElementReader : Function1<ResponseReader, Android_salePageQuery.ImageList> {
  override fun invoke(reader: ResponseReader): Android_salePageQuery.ImageList {
    return Android_salePageQuery.ImageList.invoke(reader)
  }
}
