package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query's shopId and device variables into the request.
internal class VariablesMarshaller(
    private val query: Android_salePage_bff_toggleQuery
) : InputFieldMarshaller {
    /**
     * shopId and device are written under the names declared in QUERY_DOCUMENT.
     */
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", query.shopId)
        writer.writeString("device", query.device.rawValue)
    }
}
