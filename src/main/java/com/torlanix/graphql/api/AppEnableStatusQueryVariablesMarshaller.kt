package com.torlanix.graphql.api

import e.d.a.g.t.f
import e.d.a.g.t.g

class AppEnableStatusQueryVariablesMarshaller(private val variables: AppEnableStatusVariables) :
    f {
    override fun marshal(writer: g) {
        // Keys must equal the $shopId and $osType names in QUERY_DOCUMENT.
        writer.a("shopId", variables.query.shopId)
        writer.writeString("osType", variables.query.osType)
    }
}
