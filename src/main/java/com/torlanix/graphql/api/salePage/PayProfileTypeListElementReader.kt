/*
 * Builds one PayProfileTypeList from a nested object reader by delegating to
 * PayProfileTypeList.invoke; PayProfileTypeListItemReader uses it for each item.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

internal object PayProfileTypeListElementReader : Function1<ResponseReader, Android_salePageQuery.PayProfileTypeList> {
  override fun invoke(reader: ResponseReader): Android_salePageQuery.PayProfileTypeList {
    return Android_salePageQuery.PayProfileTypeList.invoke(reader)
  }
}
