/*
 * Implements Apollo's ResponseFieldMapper for Data1; map hands the reader directly to
 * Data1.invoke, which does all the parsing, and keeps no state between calls.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetCmsPageWithHeaderQueryData1CompanionMapper : ResponseFieldMapper<GetCmsPageWithHeaderQuery.Data1> {
  override fun map(responseReader: ResponseReader): GetCmsPageWithHeaderQuery.Data1 {
    return GetCmsPageWithHeaderQuery.Data1.invoke(
    responseReader
    )
  }
}
