/*
 * Implements Apollo's ResponseFieldMapper for PageMetaData; map hands the reader directly to
 * PageMetaData.invoke, which does the parsing, and keeps no state.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryPageMetaDataCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.PageMetaData> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.PageMetaData = GetCmsPageWithHeaderQuery.PageMetaData.invoke(responseReader)
}
