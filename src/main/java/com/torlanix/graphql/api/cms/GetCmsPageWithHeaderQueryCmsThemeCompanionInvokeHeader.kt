/*
 * Wraps Header.invoke as a singleton Function1 that builds a Header from a ResponseReader, used on
 * the CmsTheme companion side.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryCmsThemeCompanionInvokeHeader :
    Function1<ResponseReader, GetCmsPageWithHeaderQuery.Header> {
  override fun invoke(reader: ResponseReader): GetCmsPageWithHeaderQuery.Header = GetCmsPageWithHeaderQuery.Header.invoke(reader)
}
