package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.CmsState

/**
 * Wraps CmsState.invoke as a function; the declared result type allows null.
 */
object AppStateCmsStateReader : Function1<ResponseReader, CmsState?> {
  /**
   * Reads a [CmsState] from the given [ResponseReader]
   *
   * @param reader - reader instance
   * @return type specific instance
   */
  override fun invoke(reader: ResponseReader): CmsState? = CmsState.invoke(reader)
}
