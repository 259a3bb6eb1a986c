/*
 * Builds the shared fragment Paging, not the query's nested Paging, from a ResponseReader as a
 * singleton Function1.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.fragment.Paging

object GetCmsPageWithHeaderQueryPagingFragmentsCompanionInvokePaging :
    Function1<ResponseReader, Paging> {
  override fun invoke(reader: ResponseReader): Paging = Paging.invoke(reader)
}
