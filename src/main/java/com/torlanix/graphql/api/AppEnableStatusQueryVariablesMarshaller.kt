/*
 * Writes the query's variables into the request body, shopId as an integer and osType as a string,
 * both read from the wrapped query.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AppEnableStatusQueryVariablesMarshaller(private val variables: AppEnableStatusVariables) :
    InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", variables.query.shopId)
        writer.writeString("osType", variables.query.osType)
    }
}
