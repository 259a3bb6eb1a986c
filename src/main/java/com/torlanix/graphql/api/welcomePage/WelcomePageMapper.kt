package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.WelcomePage

/**
 * Shares WelcomePage.invoke with DataWelcomePageReader; this form returns a non-null WelcomePage
 * to its caller.
 */
class WelcomePageMapper : ResponseFieldMapper<WelcomePage> {
  /**
   * Maps the response using the given reader
   *
   * @param responseReader - reader instance which should be used
   * @return mapped object instance
   */
  override fun map(responseReader: ResponseReader): WelcomePage = WelcomePage.invoke(responseReader)
}
