package com.torlanix.graphql.api.salePage

import e.d.a.g.t.f
import e.d.a.g.t.g

/** Writes the sale page extra query's variables; optional inputs are only written when defined. */
class VariablesMarshaller(private val holder: VariablesHolder) : f {
    override fun marshal(writer: g) {
        writer.a("shopId", holder.variables.shopId)
        writer.writeString("salePageId", holder.variables.salePageId)
        // Source is written as its rawValue string.
        writer.writeString("source", holder.variables.source.rawValue)
        // When this check fails, the orderBy key is left out of the written variables entirely
        // rather than written as null.
        if (holder.variables.orderBy.b) {
            writer.writeString("orderBy", holder.variables.orderBy.a)
        }
        writer.writeString("layoutCode", holder.variables.layoutCode)
        writer.writeString("templateCode", holder.variables.templateCode)
        if (holder.variables.targetType.b) {
            writer.writeString("targetType", holder.variables.targetType.a)
        }
    }
}
