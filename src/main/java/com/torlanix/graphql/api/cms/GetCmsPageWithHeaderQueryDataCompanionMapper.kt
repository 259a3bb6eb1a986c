/*
 * Implements Apollo's ResponseFieldMapper for the query's top-level Data by passing the reader
 * straight to Data.invoke, keeping no state.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryDataCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.Data> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.Data = GetCmsPageWithHeaderQuery.Data.invoke(responseReader)
}
