package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.ShopStaticSetting

/**
 * Calls ShopStaticSetting.invoke, as WelcomePageShopStaticSettingReader does; changing parsing
 * inside ShopStaticSetting keeps the two consistent.
 */
class ShopStaticSettingMapper : ResponseFieldMapper<ShopStaticSetting> {
  /**
   * Maps the response using the given reader
   *
   * @param responseReader - reader instance which should be used
   * @return mapped object instance
   */
  override fun map(responseReader: ResponseReader): ShopStaticSetting = ShopStaticSetting.invoke(responseReader)
}
