/*
 * Fetches the promotion list for one category of one shop over GraphQL and turns the reply into
 * typed Kotlin objects. A caller builds the query with two integer ids. The request body carries
 * QUERY_DOCUMENT plus the variables written by the variables marshaller. The JSON reply comes back
 * through parse and is read top-down by the nested companion invoke functions: Data, then
 * ShopCategory, then each PromotionList, then the shared Promotion fragment, with each step
 * looking up its fields in its own RESPONSE_FIELDS array. Each type also has a marshaller that
 * writes itself back through a ResponseWriter using the same RESPONSE_FIELDS entries as its
 * reader.
 */
package com.torlanix.graphql.api.salePageList

import com.torlanix.graphql.api.fragment.Promotion
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * 商店分類優惠
 *
 * @param shopId 商店Id
 * @param categoryId 種類Id
 */
data class Android_getShopCategoryPromotionQuery(val shopId: Int, val categoryId: Int) : Query<Android_getShopCategoryPromotionQuery.Data, Android_getShopCategoryPromotionQuery.Data, Operation.Variables> {
    /**
     * Returns one constant for every instance whatever shopId and categoryId hold, because the ids
     * travel separately as variables.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Parsing is handed to SimpleOperationResponseParser, which builds Data through
     * responseFieldMapper; failures while reading the source surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so the ByteString overloads reuse the BufferedSource
     * path instead of parsing separately.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val source = Buffer()
        source.write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The two short overloads fix autoPersistQueries to false and withQueryDocument to true, so
     * the body always includes the full query text alongside the variables.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is already the type handed to callers, so wrapping returns its argument unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every parse starts here: the mapper builds the root Data object from the reader positioned
     * at the response data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper<Data> { responseReader -> Data.invoke(responseReader) }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys here and in marshaller must match each other and the shopId and categoryId
        // variable names declared in QUERY_DOCUMENT, or the server sees unbound variables.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "shopId" to this@Android_getShopCategoryPromotionQuery.shopId,
            "categoryId" to this@Android_getShopCategoryPromotionQuery.categoryId
        )

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Both ids are written as plain Ints, with no null case, matching the Int!
                    // declarations in the query.
                    writer.writeInt("shopId", this@Android_getShopCategoryPromotionQuery.shopId)
                    writer.writeInt("categoryId", this@Android_getShopCategoryPromotionQuery.categoryId)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "1a144bac2a72c47f6e5b6a81597646f6ef60c67f5d99fadc8d4dbb841bcdc209"

        /**
         * trimMargin removes everything up to each leading | before minify runs. Each ${'$'}
         * produces a literal $ instead of starting a Kotlin template. The Promotion fragment is
         * appended so the document sent is complete on its own.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query android_getShopCategoryPromotion(${'$'}shopId: Int!, ${'$'}categoryId: Int!) {
        |  shopCategory(shopId: ${'$'}shopId, categoryId: ${'$'}categoryId) {
        |    __typename
        |    promotionList {
        |      __typename
        |      ... Promotion
        |    }
        |  }
        |}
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
        |}""".trimMargin())

        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_getShopCategoryPromotion"
        }
    }

    /**
     * shopCategory is nullable because its response field is marked optional, so a JSON null for
     * shopCategory yields Data(null).
     */
    data class Data(val shopCategory: ShopCategory?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When shopCategory is absent, a null marshaller is passed, so the field is
                    // written as null rather than skipped.
                    writer.writeObject(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data.Companion.RESPONSE_FIELDS[0], shopCategory?.marshaller())

                }
            }
        }

        companion object {
            fun invoke(reader: ResponseReader): com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data {
                return Data(
                    reader.readObject<ShopCategory>(
                    com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data.Companion.RESPONSE_FIELDS[0]) { reader ->
                        ShopCategory.invoke(reader)
                    })

            }

            /**
             * The argument map refers to the query variables by name instead of by value, so one
             * field definition serves every shopId/categoryId pair; the true flag marks the field
             * as nullable.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("shopCategory", "shopCategory", mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                ), "categoryId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "categoryId"
                )), true, emptyList()
            ))

            /**
             * Mapper wraps invoke for callers that expect a ResponseFieldMapper rather than
             * calling invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data> {
                return ResponseFieldMapper<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data> { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * Both the list and each element may be null; __typename defaults to the schema type name when
     * constructed in code.
     */
    data class ShopCategory(val __typename: String = "ShopCategory", val promotionList: List<PromotionList?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory.Companion.RESPONSE_FIELDS[0], __typename)
                    // A null list makes the lambda write nothing. Each null element is still
                    // written as a null object, so positions survive: [a, null, b] writes three
                    // entries.
                    writer.writeList(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory.Companion.RESPONSE_FIELDS[1], promotionList) { value: List<PromotionList?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                        if (value != null) {
                            val iterator: Iterator<*> = value.iterator()

                            while (iterator.hasNext()) {
                                val it = iterator.next() as PromotionList?
                                listItemWriter.writeObject(if (it != null) {
                                    it.marshaller()
                                } else null)
                            }
                        }

                    }
                }
            }
        }

        companion object {
            fun invoke(reader: ResponseReader): com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory {
                return ShopCategory(
                    reader.readString(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory.Companion.RESPONSE_FIELDS[0])!!, reader.readList(
                        com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory.Companion.RESPONSE_FIELDS[1]) { listItem ->
                        listItem.readObject { listItem ->
                            PromotionList.invoke(listItem)
                        }
                    })

            }

            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                "__typename", emptyMap(), false, emptyList()), ResponseField.forList("promotionList", "promotionList", emptyMap(), true, emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory> {
                return ResponseFieldMapper<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory> { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * Promotion fields are not stored directly; they sit in fragments, which are read from the
     * same JSON object as __typename.
     */
    data class PromotionList(val __typename: String = "Promotion", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Companion.RESPONSE_FIELDS[0], __typename)
                    // Fragment fields are written into this same object after __typename, not
                    // nested under a key, mirroring how the spread merges them into promotionList
                    // entries.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(val promotion: Promotion) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(promotion.marshaller())

                    }
                }
            }

            companion object {
                /**
                 * The !! turns a null fragment result into a NullPointerException, so every
                 * non-null list element must yield a Promotion.
                 */
                fun invoke(reader: ResponseReader): com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Fragments {
                    return Fragments(
                        promotion = reader.readFragment<Promotion>(
                            com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Fragments.Companion.RESPONSE_FIELDS[0]) { reader ->
                            Promotion.invoke(reader)
                        }!!
                    )

                }

                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                    ResponseField.forFragment("__typename",
                    "__typename", emptyList())
                )

                fun Mapper(): ResponseFieldMapper<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Fragments> {
                    return ResponseFieldMapper<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Fragments> { responseReader -> invoke(responseReader) }
                }
            }
        }

        companion object {
            fun invoke(reader: ResponseReader): com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList {
                // The same reader goes to Fragments.invoke after __typename is read, so
                // Promotion.invoke reads its fields from the element's own JSON object.
                return PromotionList(
                    reader.readString(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Companion.RESPONSE_FIELDS[0])!!, Fragments.invoke(reader))

            }

            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                "__typename", emptyMap(), false, emptyList()), ResponseField.forString("__typename",
                "__typename", emptyMap(), false, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList> {
                return ResponseFieldMapper<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList> { responseReader -> invoke(responseReader) }
            }
        }
    }
}
