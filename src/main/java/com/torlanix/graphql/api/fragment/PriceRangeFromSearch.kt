/*
 * Converts a GraphQL fragment holding an optional min and max Double between Apollo response data
 * and a Kotlin value. Mapper passes a ResponseReader to the companion invoke, which reads each
 * field through its RESPONSE_FIELDS entry. The marshaller writes the value back through the same
 * array, in the same index order.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PriceRangeFromSearch(
    val __typename: String = "PriceRangeFromSearch",
    val min: Double?,
    val max: Double?,
) {
    /**
     * Writes the three fields at the same indices that invoke reads them from; a null min or max
     * is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], min)
        writer.writeDouble(RESPONSE_FIELDS[2], max)
    }

    companion object {
        val FRAGMENT_DEFINITION: String = """
            |fragment PriceRangeFromSearch on PriceRangeFromSearch {
            |  __typename
            |  min
            |  max
            |}
            """.trimMargin()

        fun Mapper(): ResponseFieldMapper<PriceRangeFromSearch> = ResponseFieldMapper.invoke { responseReader ->
            PriceRangeFromSearch(
                responseReader,
            )
        }

        /**
         * Mapper reaches this through the PriceRangeFromSearch(reader) call syntax. __typename is
         * declared non-optional, so if it is missing the !! below throws NullPointerException.
         * Absent min and max stay null.
         */
        operator fun invoke(reader: ResponseReader): PriceRangeFromSearch {
            val __typename = reader.readString(RESPONSE_FIELDS[0])
            val min = reader.readDouble(RESPONSE_FIELDS[1])
            val max = reader.readDouble(RESPONSE_FIELDS[2])
            return PriceRangeFromSearch(
                __typename = __typename!!,
                min = min,
                max = max,
            )
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forDouble("min", "min", emptyMap(), true, emptyList()),
            ResponseField.forDouble("max", "max", emptyMap(), true, emptyList()),
        )
    }
}
