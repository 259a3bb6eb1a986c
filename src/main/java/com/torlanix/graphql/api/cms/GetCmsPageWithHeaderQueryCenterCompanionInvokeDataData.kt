/*
 * Wraps Data2.invoke as a singleton Function1, which the Center list-item reader calls to build
 * each Data2 from a nested object's reader.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryCenterCompanionInvokeDataData :
    Function1<ResponseReader, GetCmsPageWithHeaderQuery.Data2> {
  override fun invoke(reader: ResponseReader): GetCmsPageWithHeaderQuery.Data2 = GetCmsPageWithHeaderQuery.Data2.invoke(reader)
}
