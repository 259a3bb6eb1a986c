/*
 * Implements Apollo's ResponseFieldMapper for Center by passing the reader straight to
 * Center.invoke; the mapper itself keeps no state between calls.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryCenterCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.Center> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.Center = GetCmsPageWithHeaderQuery.Center.invoke(responseReader)
}
