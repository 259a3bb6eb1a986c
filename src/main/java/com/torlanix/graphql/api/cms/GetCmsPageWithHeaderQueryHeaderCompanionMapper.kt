/*
 * Implements Apollo's ResponseFieldMapper for Header by passing the reader straight to
 * Header.invoke; the mapper itself keeps no state between calls.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryHeaderCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.Header> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.Header = GetCmsPageWithHeaderQuery.Header.invoke(responseReader)
}
