/*
 * Writes a BrandIdentityQuery's one variable, shopId, as an integer input field when the request
 * body is composed.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

internal class BrandIdentityQueryVariablesMarshaller(
        private val query: BrandIdentityQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", query.shopId)
    }
}
