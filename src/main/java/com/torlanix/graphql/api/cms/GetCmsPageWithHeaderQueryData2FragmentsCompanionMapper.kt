/*
 * Implements Apollo's ResponseFieldMapper for Data2.Fragments by handing the reader to
 * Fragments.invoke, which reads the fragment data; the mapper itself holds no state between calls.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryData2FragmentsCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.Data2.Fragments> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.Data2.Fragments {
    return GetCmsPageWithHeaderQuery.Data2.Fragments.invoke(
    responseReader
    )
  }
}
