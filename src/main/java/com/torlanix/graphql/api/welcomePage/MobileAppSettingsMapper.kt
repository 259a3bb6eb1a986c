package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery.MobileAppSettings

/**
 * Non-null twin of AppStateMobileAppSettingsReader; both call MobileAppSettings.invoke, so they
 * read every field the same way.
 */
class MobileAppSettingsMapper : ResponseFieldMapper<MobileAppSettings> {
  /**
   * Maps the response using the given reader
   *
   * @param responseReader - reader instance which should be used
   * @return mapped object instance
   */
  override fun map(responseReader: ResponseReader): MobileAppSettings = MobileAppSettings.invoke(responseReader)
}
