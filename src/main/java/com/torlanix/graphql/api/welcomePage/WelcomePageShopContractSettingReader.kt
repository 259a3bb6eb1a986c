package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.ShopContractSetting

/**
 * Nullable-typed twin of ShopContractSettingMapper; both call ShopContractSetting.invoke and read
 * the same fields.
 */
object WelcomePageShopContractSettingReader : Function1<ResponseReader, ShopContractSetting?> {
  /**
   * Reads a [ShopContractSetting] from the given [ResponseReader]
   *
   * @param reader - reader instance
   * @return type specific instance
   */
  override fun invoke(reader: ResponseReader): ShopContractSetting? = ShopContractSetting.invoke(reader)
}
