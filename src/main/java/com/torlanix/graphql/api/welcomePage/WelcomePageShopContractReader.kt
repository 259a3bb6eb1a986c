package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.ShopContract

/**
 * Nullable-typed twin of ShopContractMapper; both call ShopContract.invoke and parse the same way.
 */
object WelcomePageShopContractReader : Function1<ResponseReader, ShopContract?> {
  /**
   * Reads a [ShopContract] from the given [ResponseReader]
   *
   * @param reader - reader instance
   * @return type specific instance
   */
  override fun invoke(reader: ResponseReader): ShopContract? = ShopContract.invoke(reader)
}
