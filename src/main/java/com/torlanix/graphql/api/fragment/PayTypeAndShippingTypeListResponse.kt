/*
 * Converts a GraphQL fragment result between Apollo's response reader/writer and Kotlin data
 * classes. Each class keeps a RESPONSE_FIELDS array. Its invoke reads the fields by index, and its
 * marshaller writes them back under the same indices. The outer class reads its two lists item by
 * item, handing each element's reader to the nested PayType or ShippingType invoke. Its marshaller
 * hands each element to that element's own marshaller.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class PayTypeAndShippingTypeListResponse(
    val __typename: String = "PayTypeAndShippingTypeListResponse",
    val payTypes: List<PayType>,
    val shippingTypes: List<ShippingType>,
) {
    companion object {
        /**
         * The selection set here must name the same fields as RESPONSE_FIELDS. If one side gains a
         * field and the other does not, the server's answer and the reader disagree.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment PayTypeAndShippingTypeListResponse on PayTypeAndShippingTypeListResponse {\n" +
                "  __typename\n" +
                "  payTypes {\n" +
                "    __typename\n" +
                "    typeDef\n" +
                "    typeDesc\n" +
                "  }\n" +
                "  shippingTypes {\n" +
                "    __typename\n" +
                "    typeDef\n" +
                "    typeDesc\n" +
                "  }\n" +
                "}"

        /**
         * The index of each entry is used directly by invoke and marshaller: 0 for __typename, 1
         * for payTypes, 2 for shippingTypes. Reordering entries silently swaps fields. The false
         * argument marks all three as non-optional.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("payTypes", "payTypes", null, false, emptyList()),
            ResponseField.forList("shippingTypes", "shippingTypes", null, false, emptyList())
        )

        /**
         * Each `!!` turns a missing __typename or list into a NullPointerException. `.map { it!!
         * }` does the same for any null list element. For example, a payTypes array of two objects
         * yields two PayType values in server order.
         */
        operator fun invoke(reader: ResponseReader): PayTypeAndShippingTypeListResponse = PayTypeAndShippingTypeListResponse(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            payTypes = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                listItemReader.readObject {
                    // The element's own object reader is passed along, so the nested class
                    // resolves its fields against its own RESPONSE_FIELDS, not the outer array.
                    PayType.invoke(
                        it
                    )
                }
            }!!.map { it!! },
            shippingTypes = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                listItemReader.readObject {
                    ShippingType.invoke(
                        it
                    )
                }
            }!!.map { it!! }
        )

        /**
         * Wraps invoke in a ResponseFieldMapper so Apollo can build this type through that
         * interface.
         */
        fun Mapper(): ResponseFieldMapper<PayTypeAndShippingTypeListResponse> = object : ResponseFieldMapper<PayTypeAndShippingTypeListResponse> {
            override fun map(responseReader: ResponseReader): PayTypeAndShippingTypeListResponse = PayTypeAndShippingTypeListResponse.invoke(
                responseReader
            )
        }
    }

    /**
     * Writes in the same order and indices as invoke reads. Reading back what is written here
     * yields an equal object.
     */
    open fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@PayTypeAndShippingTypeListResponse.__typename)
                // The callback receives the list. `value?.forEach` writes no items if it is null,
                // and each element serialises itself through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[1], this@PayTypeAndShippingTypeListResponse.payTypes) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[2], this@PayTypeAndShippingTypeListResponse.shippingTypes) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
            }
        }
    }

    /**
     * The default __typename is "PayTypeForSearch", not the fragment's name. typeDef and typeDesc
     * are nullable to match the true optional flags below.
     */
    data class PayType(
        val __typename: String = "PayTypeForSearch",
        val typeDef: String?,
        val typeDesc: String?,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("typeDef", "typeDef", null, true, null),
                ResponseField.forString("typeDesc", "typeDesc", null, true, null)
            )

            /**
             * Only __typename is forced non-null. typeDef and typeDesc keep whatever the reader
             * returns, including null.
             */
            fun invoke(reader: ResponseReader): PayType = PayType(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                typeDef = reader.readString(RESPONSE_FIELDS[1]),
                typeDesc = reader.readString(RESPONSE_FIELDS[2])
            )

            fun Mapper(): ResponseFieldMapper<PayType> = object : ResponseFieldMapper<PayType> {
                override fun map(responseReader: ResponseReader): PayType = PayType.invoke(responseReader)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Null typeDef or typeDesc values are written as they are, mirroring how
                    // invoke accepts them.
                    writer.writeString(RESPONSE_FIELDS[0], this@PayType.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@PayType.typeDef)
                    writer.writeString(RESPONSE_FIELDS[2], this@PayType.typeDesc)
                }
            }
        }
    }

    /**
     * Same shape as PayType, with its own default __typename and a separate RESPONSE_FIELDS array.
     * Changes to one class are not reflected in the other.
     */
    data class ShippingType(
        val __typename: String = "ShippingTypeForSearch",
        val typeDef: String?,
        val typeDesc: String?,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("typeDef", "typeDef", null, true, null),
                ResponseField.forString("typeDesc", "typeDesc", null, true, null)
            )

            /**
             * As in PayType, a missing __typename throws, while null typeDef or typeDesc values
             * are kept.
             */
            fun invoke(reader: ResponseReader): ShippingType = ShippingType(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                typeDef = reader.readString(RESPONSE_FIELDS[1]),
                typeDesc = reader.readString(RESPONSE_FIELDS[2])
            )

            fun Mapper(): ResponseFieldMapper<ShippingType> = object : ResponseFieldMapper<ShippingType> {
                override fun map(responseReader: ResponseReader): ShippingType = ShippingType.invoke(responseReader)
            }
        }

        /**
         * Writes the three strings in index order, so a value read by invoke round-trips
         * unchanged.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@ShippingType.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@ShippingType.typeDef)
                    writer.writeString(RESPONSE_FIELDS[2], this@ShippingType.typeDesc)
                }
            }
        }
    }
}
