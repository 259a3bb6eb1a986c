/*
 * Implements Apollo's ResponseFieldMapper for CmsTheme; map hands the reader directly to
 * CmsTheme.invoke, which does all the parsing, and keeps no state between calls.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryCmsThemeCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.CmsTheme> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.CmsTheme {
    return GetCmsPageWithHeaderQuery.CmsTheme.invoke(
    responseReader
    )
  }
}
