package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.Data

/**
 * Same mapping as DataMapper, since both call Data.invoke; a change to Data.invoke affects both.
 */
class WelcomePageResponseFieldMapper : ResponseFieldMapper<Data> {
  /**
   * Maps the response using the given reader
   *
   * @param responseReader - reader instance which should be used
   * @return mapped object instance
   */
  override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
