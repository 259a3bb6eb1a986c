/*
 * Serialises the query's single shopId variable as an integer input field.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(query: AppForcedLogoutVersionListQuery) : InputFieldMarshaller {
    private val query : AppForcedLogoutVersionListQuery = query

    override fun marshal(writer: InputFieldWriter) {
        // Key matches valueMap and the $shopId: Int! declaration.
        writer.writeInt("shopId", query.shopId)
    }
}
