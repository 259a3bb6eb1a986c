package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.ShopContract

/**
 * Calls ShopContract.invoke, as WelcomePageShopContractReader does; changing parsing inside
 * ShopContract keeps the two consistent.
 */
class ShopContractMapper : ResponseFieldMapper<ShopContract> {
  /**
   * Maps the response using the given reader
   *
   * @param responseReader - reader instance which should be used
   * @return mapped object instance
   */
  override fun map(responseReader: ResponseReader): ShopContract = ShopContract.invoke(responseReader)
}
