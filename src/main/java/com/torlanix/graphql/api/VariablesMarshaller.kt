package com.torlanix.graphql.api

import e.d.a.g.t.f
import e.d.a.g.t.g

class VariablesMarshaller(query: AppForcedLogoutVersionListQuery) : f {
    private val query : AppForcedLogoutVersionListQuery = query

    override fun marshal(writer: g) {
        // The key must match $shopId in the query document.
        writer.a("shopId", query.shopId)
    }
}
