package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.ShopContractSetting

/**
 * Calls ShopContractSetting.invoke, as WelcomePageShopContractSettingReader does; changing parsing
 * inside ShopContractSetting keeps the two consistent.
 */
class ShopContractSettingMapper : ResponseFieldMapper<ShopContractSetting> {
  /**
   * Maps the response using the given reader
   *
   * @param responseReader - reader instance which should be used
   * @return mapped object instance
   */
  override fun map(responseReader: ResponseReader): ShopContractSetting = ShopContractSetting.invoke(responseReader)
}
