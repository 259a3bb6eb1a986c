package com.torlanix.graphql.api.salePage

import e.d.a.g.t.f
import e.d.a.g.t.g

// Writes the query's shopId and device variables into the request.
internal class VariablesMarshaller(
    private val query: Android_salePage_bff_toggleQuery
) : f {
    /**
     * shopId and device are written under the names declared in QUERY_DOCUMENT.
     */
    override fun marshal(writer: g) {
        writer.a("shopId", query.shopId)
        writer.writeString("device", query.device.rawValue)
    }
}
