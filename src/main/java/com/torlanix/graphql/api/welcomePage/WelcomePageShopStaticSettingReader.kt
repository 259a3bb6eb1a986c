package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.ShopStaticSetting

/**
 * Nullable-typed twin of ShopStaticSettingMapper; both call ShopStaticSetting.invoke and read the
 * same fields.
 */
object WelcomePageShopStaticSettingReader : Function1<ResponseReader, ShopStaticSetting?> {
  /**
   * Reads a [ShopStaticSetting] from the given [ResponseReader]
   *
   * @param reader - reader instance
   * @return type specific instance
   */
  override fun invoke(reader: ResponseReader): ShopStaticSetting? = ShopStaticSetting.invoke(reader)
}
