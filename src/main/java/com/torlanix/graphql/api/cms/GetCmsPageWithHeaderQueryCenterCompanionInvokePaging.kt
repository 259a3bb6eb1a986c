/*
 * Wraps Paging.invoke as a singleton Function1 that builds a query-level Paging from a
 * ResponseReader, adding no logic of its own.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryCenterCompanionInvokePaging :
    Function1<ResponseReader, GetCmsPageWithHeaderQuery.Paging> {
  override fun invoke(reader: ResponseReader): GetCmsPageWithHeaderQuery.Paging = GetCmsPageWithHeaderQuery.Paging.invoke(reader)
}
