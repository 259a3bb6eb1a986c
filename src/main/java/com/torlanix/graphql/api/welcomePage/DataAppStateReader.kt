package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.AppState

/**
 * Shares AppState.invoke with AppStateMapper; only the declared nullability of the result differs.
 */
object DataAppStateReader : Function1<ResponseReader, AppState?> {
  /**
   * Reads an [AppState] from the given [ResponseReader]
   *
   * @param reader - reader instance
   * @return type specific instance
   */
  override fun invoke(reader: ResponseReader): AppState? = AppState.invoke(reader)
}
