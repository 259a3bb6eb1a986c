/*
 * Builds one ShippingTypeList from a nested object reader through ShippingTypeList.invoke, serving
 * as the object reader for ShippingTypeListItemReader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShippingTypeListElementReader : Function1<ResponseReader, Android_salePageQuery.ShippingTypeList> {
  override fun invoke(reader: ResponseReader): Android_salePageQuery.ShippingTypeList {
    return Android_salePageQuery.ShippingTypeList.invoke(reader)
  }
}
