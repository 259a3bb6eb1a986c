/*
 * Writes the query's three variables into the request body: shopId as an Int, salePageId as a
 * String, and source as its rawValue string, using keys that match QUERY_DOCUMENT's variables.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the [Android_salePage_realtime_infoQuery] variables.
 */
internal class RealtimeInfoVariablesMarshaller(
    private val query: Android_salePage_realtime_infoQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt("shopId", query.shopId)
    writer.writeString("salePageId", query.salePageId)
    writer.writeString("source", query.source.rawValue)
  }
}
