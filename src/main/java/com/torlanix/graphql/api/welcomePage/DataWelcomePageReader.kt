package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.WelcomePage

/**
 * Nullable-typed twin of WelcomePageMapper; both call WelcomePage.invoke, so parsing changes
 * belong in WelcomePage.
 */
object DataWelcomePageReader : Function1<ResponseReader, WelcomePage?> {
  /**
   * Reads a [WelcomePage] from the given [ResponseReader]
   *
   * @param reader - reader instance
   * @return type specific instance
   */
  override fun invoke(reader: ResponseReader): WelcomePage? = WelcomePage.invoke(reader)
}
