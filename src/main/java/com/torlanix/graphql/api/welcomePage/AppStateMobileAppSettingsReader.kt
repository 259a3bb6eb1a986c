package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.MobileAppSettings

/**
 * Wraps MobileAppSettings.invoke for use where a reader function is expected; the result is typed
 * nullable.
 */
object AppStateMobileAppSettingsReader : Function1<ResponseReader, MobileAppSettings?> {
  /**
   * Reads a [MobileAppSettings] from the given [ResponseReader]
   *
   * @param reader - reader instance
   * @return type specific instance
   */
  override fun invoke(reader: ResponseReader): MobileAppSettings? = MobileAppSettings.invoke(reader)
}
