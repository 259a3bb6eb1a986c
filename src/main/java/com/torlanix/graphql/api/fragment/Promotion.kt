/*
 * Converts a GraphQL Promotion fragment between Apollo response data and a Kotlin value holding an
 * id, optional texts, a list of rule strings and optional start and end times. Mapper hands a
 * ResponseReader to the companion invoke, which reads each field through its RESPONSE_FIELDS
 * entry. The marshaller writes the value back through the same entries. Both times are custom
 * scalars declared with CustomType.TIMESTAMP and held as DecimalValue, so they go through
 * readCustomType and writeCustom with that type rather than a plain read or write.
 */
package com.torlanix.graphql.api.fragment

import app.salepage.bff.raw.DecimalValue
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.type.CustomType

data class Promotion(
    val __typename: String = "Promotion",
    val description: String?,
    /**
     * 活動結束時間是一個非必要的參數，可能為 "null"
     */
    val endTime: DecimalValue?,
    val id: Int,
    val name: String?,
    val promotionConditionDiscountType: String?,
    val promotionConditionType: String?,
    val rules: List<String>?,
    /**
     * 活動開始時間是一個非必要的參數，可能為 "null"
     */
    val startTime: DecimalValue?,
) {
    /**
     * Index i here must name the same field as index i in invoke and in RESPONSE_FIELDS. The two
     * times are cast to CustomTypeField because writeCustom takes that subtype, which carries the
     * scalar type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], description)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, endTime)
        writer.writeInt(RESPONSE_FIELDS[3], id)
        writer.writeString(RESPONSE_FIELDS[4], name)
        writer.writeString(RESPONSE_FIELDS[5], promotionConditionDiscountType)
        writer.writeString(RESPONSE_FIELDS[6], promotionConditionType)
        // A null rules list is passed as null, and the lambda's value?.forEach then writes no
        // items; each rule that is present is written as a string.
        writer.writeList(RESPONSE_FIELDS[7], rules) { value, listItemWriter -> value?.forEach { listItemWriter.writeString(it) } }
        writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, startTime)
    }

    companion object {
        val FRAGMENT_DEFINITION: String = """
            |fragment Promotion on Promotion {
            |  __typename
            |  description
            |  endTime
            |  id
            |  name
            |  promotionConditionDiscountType
            |  promotionConditionType
            |  rules
            |  startTime
            |}
            """.trimMargin()

        fun Mapper(): ResponseFieldMapper<Promotion> = ResponseFieldMapper.invoke { responseReader ->
            Promotion(
                responseReader,
            )
        }

        /**
         * Mapper reaches this through the Promotion(reader) call syntax. __typename and id are
         * declared non-optional, so each is forced with !! and throws NullPointerException if the
         * response lacks it.
         */
        operator fun invoke(reader: ResponseReader): Promotion {
            val __typename = reader.readString(RESPONSE_FIELDS[0])
            val description = reader.readString(RESPONSE_FIELDS[1])
            // Decoding custom scalar types
            val endTime = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as DecimalValue?
            val id = reader.readInt(RESPONSE_FIELDS[3])
            val name = reader.readString(RESPONSE_FIELDS[4])
            val promotionConditionDiscountType = reader.readString(RESPONSE_FIELDS[5])
            val promotionConditionType = reader.readString(RESPONSE_FIELDS[6])
            // A missing rules list stays null, but a null entry inside a list that is present
            // throws NullPointerException at it!!, so the field only ever holds non-null strings;
            // for example, ["a", null] fails.
            val rules = reader.readList(RESPONSE_FIELDS[7]) { reader -> reader.readString() }?.map { it!! }
            // Decoding custom scalar types
            val startTime = reader.readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField) as DecimalValue?
            return Promotion(
                __typename = __typename!!,
                description = description,
                endTime = endTime,
                id = id!!,
                name = name,
                promotionConditionDiscountType = promotionConditionDiscountType,
                promotionConditionType = promotionConditionType,
                rules = rules,
                startTime = startTime,
            )
        }

        /**
         * Entry order fixes the indices used above. The fifth argument marks whether a field may
         * be absent, and it is true for every field except __typename and id.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forString("description", "description", emptyMap(), true, emptyList()),
            ResponseField.forCustomType("endTime", "endTime", emptyMap(), true, CustomType.TIMESTAMP, emptyList()),
            ResponseField.forInt("id", "id", emptyMap(), false, emptyList()),
            ResponseField.forString("name", "name", emptyMap(), true, emptyList()),
            ResponseField.forString("promotionConditionDiscountType", "promotionConditionDiscountType", emptyMap(), true, emptyList()),
            ResponseField.forString("promotionConditionType", "promotionConditionType", emptyMap(), true, emptyList()),
            ResponseField.forList("rules", "rules", emptyMap(), true, emptyList()),
            ResponseField.forCustomType("startTime", "startTime", emptyMap(), true, CustomType.TIMESTAMP, emptyList()),
        )
    }
}
