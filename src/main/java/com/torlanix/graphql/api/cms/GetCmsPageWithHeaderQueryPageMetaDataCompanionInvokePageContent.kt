/*
 * Wraps PageContent.invoke as a singleton Function1 that builds a PageContent from a
 * ResponseReader, used on the PageMetaData companion side.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryPageMetaDataCompanionInvokePageContent :
    Function1<ResponseReader, GetCmsPageWithHeaderQuery.PageContent> {
  override fun invoke(reader: ResponseReader): GetCmsPageWithHeaderQuery.PageContent = GetCmsPageWithHeaderQuery.PageContent.invoke(reader)
}
