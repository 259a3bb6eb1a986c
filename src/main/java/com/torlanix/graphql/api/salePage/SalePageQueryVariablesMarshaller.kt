/*
 * Writes the query's three variables into Apollo's input writer. The shop id goes in as an int,
 * the sale page id as a string, and the source enum as its raw string value.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class SalePageQueryVariablesMarshaller(private val variables: SalePageQueryVariables) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", variables.query.shopId)
        writer.writeString("salePageId", variables.query.salePageId)
        writer.writeString("source", variables.query.source.rawValue)
    }
}
