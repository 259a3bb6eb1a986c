package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.AppState

/**
 * Delegates to AppState.invoke, so AppState's rules decide the result; this mapper adds no logic.
 */
class AppStateMapper : ResponseFieldMapper<AppState> {
  /**
   * Maps the response using the given reader
   *
   * @param responseReader - reader instance which should be used
   * @return mapped object instance
   */
  override fun map(responseReader: ResponseReader): AppState = AppState.invoke(responseReader)
}
