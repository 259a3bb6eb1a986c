/*
 * Builds one MajorList from the nested reader that MajorListItemReader passes in, by delegating to
 * MajorList.invoke.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

internal object MajorListElementReader : Function1<ResponseReader, Android_salePageQuery.MajorList> {
  override fun invoke(reader: ResponseReader): Android_salePageQuery.MajorList {
    return Android_salePageQuery.MajorList.invoke(reader)
  }
}
