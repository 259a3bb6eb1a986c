/*
 * Builds one SkuPropertySetList from a nested object reader through SkuPropertySetList.invoke,
 * serving as the object reader for SkuPropertySetListItemReader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SkuPropertySetListElementReader : Function1<ResponseReader, Android_salePageQuery.SkuPropertySetList> {
  override fun invoke(reader: ResponseReader):
      Android_salePageQuery.SkuPropertySetList {
    return Android_salePageQuery.SkuPropertySetList.invoke(reader)
  }
}
