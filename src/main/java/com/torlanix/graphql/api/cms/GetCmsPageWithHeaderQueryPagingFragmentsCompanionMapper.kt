/*
 * Implements Apollo's ResponseFieldMapper for Paging.Fragments by handing the reader to
 * Fragments.invoke, which reads the fragment data; the mapper itself holds no state between calls.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryPagingFragmentsCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.Paging.Fragments> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.Paging.Fragments {
    return GetCmsPageWithHeaderQuery.Paging.Fragments.invoke(
    responseReader
    )
  }
}
