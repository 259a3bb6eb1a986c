/*
 * Implements Apollo's ResponseFieldMapper for the query-level Paging by passing the reader
 * straight to Paging.invoke, keeping no state.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryPagingCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.Paging> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.Paging = GetCmsPageWithHeaderQuery.Paging.invoke(responseReader)
}
