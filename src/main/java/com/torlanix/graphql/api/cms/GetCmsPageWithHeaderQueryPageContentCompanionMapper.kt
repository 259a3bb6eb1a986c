/*
 * Implements Apollo's ResponseFieldMapper for PageContent; map hands the reader directly to
 * PageContent.invoke, which does all the parsing, and keeps no state between calls.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryPageContentCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.PageContent> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.PageContent {
    return GetCmsPageWithHeaderQuery.PageContent.invoke(
    responseReader
    )
  }
}
