package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.Data

/**
 * Maps the same as WelcomePageResponseFieldMapper, since both call Data.invoke, so their outputs
 * cannot differ.
 */
class DataMapper : ResponseFieldMapper<Data> {
  /**
   * Maps the response using the given reader
   *
   * @param responseReader - reader instance which should be used
   * @return mapped object instance
   */
  override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
