/*
 * Wraps Center.invoke as a singleton Function1 that builds a Center from a ResponseReader, used on
 * the CmsTheme companion side.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader

object GetCmsPageWithHeaderQueryCmsThemeCompanionInvokeCenter :
    Function1<ResponseReader, GetCmsPageWithHeaderQuery.Center> {
  override fun invoke(reader: ResponseReader): GetCmsPageWithHeaderQuery.Center = GetCmsPageWithHeaderQuery.Center.invoke(reader)
}
