/*
 * Wraps CmsTheme.invoke as a singleton Function1 that builds a CmsTheme from a ResponseReader,
 * used on the Data companion side.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryDataCompanionInvokeCmsTheme :
    Function1<ResponseReader, GetCmsPageWithHeaderQuery.CmsTheme> {
  override fun invoke(reader: ResponseReader): GetCmsPageWithHeaderQuery.CmsTheme = GetCmsPageWithHeaderQuery.CmsTheme.invoke(reader)
}
