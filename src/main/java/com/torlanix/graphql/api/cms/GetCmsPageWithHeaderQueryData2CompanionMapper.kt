/*
 * Implements Apollo's ResponseFieldMapper for Data2; map hands the reader directly to
 * Data2.invoke, which does all the parsing, and keeps no state between calls.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryData2CompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.Data2> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.Data2 {
    return GetCmsPageWithHeaderQuery.Data2.invoke(
    responseReader
    )
  }
}
