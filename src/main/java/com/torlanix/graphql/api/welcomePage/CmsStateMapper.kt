package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.CmsState

/**
 * Parses the same way as AppStateCmsStateReader, since both call CmsState.invoke; only the
 * non-null result type differs.
 */
class CmsStateMapper : ResponseFieldMapper<CmsState> {
  /**
   * Maps the response using the given reader
   *
   * @param responseReader - reader instance which should be used
   * @return mapped object instance
   */
  override fun map(responseReader: ResponseReader): CmsState = CmsState.invoke(responseReader)
}
