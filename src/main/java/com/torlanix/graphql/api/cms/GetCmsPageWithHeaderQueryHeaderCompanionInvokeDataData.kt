/*
 * Wraps Data1.invoke as a singleton Function1, which the Header list-item reader calls to build
 * each Data1 from a nested object's reader.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryHeaderCompanionInvokeDataData :
    Function1<ResponseReader, GetCmsPageWithHeaderQuery.Data1> {
  override fun invoke(reader: ResponseReader): GetCmsPageWithHeaderQuery.Data1 = GetCmsPageWithHeaderQuery.Data1.invoke(reader)
}
