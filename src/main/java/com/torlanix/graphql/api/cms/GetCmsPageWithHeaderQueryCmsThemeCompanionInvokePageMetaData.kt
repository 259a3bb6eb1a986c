/*
 * Wraps PageMetaData.invoke as a singleton Function1 that builds a PageMetaData from a
 * ResponseReader, used on the CmsTheme companion side.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryCmsThemeCompanionInvokePageMetaData :
    Function1<ResponseReader, GetCmsPageWithHeaderQuery.PageMetaData> {
  override fun invoke(reader: ResponseReader): GetCmsPageWithHeaderQuery.PageMetaData = GetCmsPageWithHeaderQuery.PageMetaData.invoke(reader)
}
