/*
 * Wraps the shared CmsModule fragment's invoke as a singleton Function1, building a CmsModule from
 * a ResponseReader for Data2's fragments.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.fragment.CmsModule

object GetCmsPageWithHeaderQueryData2FragmentsCompanionInvokeCmsModule :
    Function1<ResponseReader, CmsModule> {
  override fun invoke(reader: ResponseReader): CmsModule = CmsModule.invoke(reader)
}
