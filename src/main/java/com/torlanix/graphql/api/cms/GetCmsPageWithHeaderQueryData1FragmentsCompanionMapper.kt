/*
 * Implements Apollo's ResponseFieldMapper for Data1.Fragments by handing the reader to
 * Fragments.invoke, which reads the fragment data; the mapper itself holds no state between calls.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryData1FragmentsCompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.Data1.Fragments> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.Data1.Fragments {
    return GetCmsPageWithHeaderQuery.Data1.Fragments.invoke(
    responseReader
    )
  }
}
