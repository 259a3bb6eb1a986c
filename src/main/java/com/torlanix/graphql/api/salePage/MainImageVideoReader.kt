/*
 * Function form of MainImageVideo parsing that delegates to MainImageVideo.invoke; its declared
 * type allows null, but the override returns a non-null object.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

internal object MainImageVideoReader : Function1<ResponseReader, Android_salePageQuery.MainImageVideo?> {
  override fun invoke(reader: ResponseReader): Android_salePageQuery.MainImageVideo {
    return Android_salePageQuery.MainImageVideo.invoke(reader)
  }
}
