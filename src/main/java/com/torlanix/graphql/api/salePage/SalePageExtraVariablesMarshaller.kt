/*
 * Feeds the sale page extra query's variables to an Apollo InputFieldWriter, reading them through
 * a VariablesHolder; shopId is written as an int and the rest as strings.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/** Writes the sale page extra query's variables; optional inputs are only written when defined. */
class SalePageExtraVariablesMarshaller(private val holder: VariablesHolder) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", holder.variables.shopId)
        writer.writeString("salePageId", holder.variables.salePageId)
        // source is written as its rawValue string rather than as the object itself.
        writer.writeString("source", holder.variables.source.rawValue)
        if (holder.variables.orderBy.defined) {
            writer.writeString("orderBy", holder.variables.orderBy.value)
        }
        // Unlike orderBy and targetType, these two are written on every call.
        writer.writeString("layoutCode", holder.variables.layoutCode)
        writer.writeString("templateCode", holder.variables.templateCode)
        if (holder.variables.targetType.defined) {
            writer.writeString("targetType", holder.variables.targetType.value)
        }
    }
}
