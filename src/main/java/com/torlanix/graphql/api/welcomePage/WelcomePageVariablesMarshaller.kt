/*
 * Writes the welcome-page query's four variables into request input, reading each from the query
 * passed in.
 */
package com.torlanix.graphql.api.welcomePage

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class WelcomePageVariablesMarshaller(
  private val query: Android_welcomePageApiQuery
) : InputFieldMarshaller {
  /**
   * Handles query variables marshalling
   *
   * @param writer - input field writer instance
   */
  override fun marshal(writer: InputFieldWriter): Unit {
    // shopId is written as an int, the other three as strings.
    writer.writeInt("shopId", query.shopId)
    writer.writeString("appVer", query.appVer)
    writer.writeString("source", query.source)
    writer.writeString("device", query.device)
  }
}
