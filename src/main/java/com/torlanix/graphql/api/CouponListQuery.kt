/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches a shop's coupon list
 * filtered by a type string, and turns the JSON reply into typed Kotlin objects. The request side
 * combines QUERY_DOCUMENT, OPERATION_ID and the two variables through
 * OperationRequestBodyComposer. The response side runs SimpleOperationResponseParser with
 * responseFieldMapper, which calls Data.invoke. That call walks down through CouponList, Feed and
 * Coupon, each reading its fields by index from its own RESPONSE_FIELDS array. Each nested type's
 * marshaller writes the same fields back out in the same index order, so the array order, the
 * marshaller and invoke must stay aligned.
 */
package com.torlanix.graphql.api

import app.salepage.bff.raw.DecimalValue
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two queries with equal shopId and type are equal and hash alike, so they can
 * be compared or used as map keys by their variable values.
 */
data class CouponListQuery(val shopId: Int, val type: String) : Query<CouponListQuery.Data, CouponListQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The names written here must match the $shopId and $type declarations in QUERY_DOCUMENT,
        // or the server gets variables the document does not use.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", this@CouponListQuery.shopId)
            writer.writeString("type", this@CouponListQuery.type)
        }

        // Must hold the same two entries as the marshaller above, since both describe the
        // variables of one request.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@CouponListQuery.shopId, "type" to this@CouponListQuery.type)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point of the read chain Data → CouponList → Feed → Coupon that the parse overloads
     * use.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

    /**
     * Data is both the raw and the wrapped type in this Query's type arguments, so no conversion
     * is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Passing this query lets the composer pull the operation id, document, name and variables
     * from the overrides above.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Fixed to autoPersistQueries false and withQueryDocument true, so this overload always sends
     * the full document text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so that all four parse overloads end in the single
     * BufferedSource path below.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val response = Buffer()
        response.write(byteString)
        return parse(response, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Timestamp fields in the reply are decoded by the adapters passed here; the no-adapter
     * overloads use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * couponList is null when the reply has no value for that field, because its ResponseField is
     * declared optional.
     */
    data class Data(val couponList: CouponList?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], couponList?.marshaller())
        }

        companion object {
            /**
             * The arguments point at the operation variables by name, as "Variable" entries,
             * instead of holding their values, so they stay correct for any shopId and type.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(responseName = "couponList",
                            fieldName = "couponList",
                            arguments = mapOf(
                                    Pair("shopId", mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "shopId"
                                    )),
                                    Pair("type", mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "type"
                                    ))
                            ),
                            optional = true,
                            conditions = emptyList()
                    )
            )

            /**
             * RESPONSE_FIELDS[0] here and in marshaller must refer to the same entry; the nested
             * reader is handed to CouponList.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    couponList = reader.readObject<CouponList>(RESPONSE_FIELDS[0]) { reader2 ->
                        CouponList.invoke(reader2)
                    })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
        }
    }

    /**
     * feed may be null as a whole and may also contain null entries, so both levels are nullable.
     */
    data class CouponList(val __typename: String = "CouponList", val feed: List<Feed?>?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null feed list produces no item writes; a null entry is written as a null object
            // and keeps its position in the list.
            writer.writeList(RESPONSE_FIELDS[1], feed) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(marshaller = value?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),
                    ResponseField.forList(responseName = "feed",
                            fieldName = "feed",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )

            /**
             * __typename is declared non-optional, so a missing value makes the !! throw a
             * NullPointerException and fails the whole parse.
             */
            operator fun invoke(reader: ResponseReader): CouponList = CouponList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    feed = reader.readList<Feed>(RESPONSE_FIELDS[1]) { reader2 ->
                        reader2.readObject<Feed> { reader3 ->
                            Feed.invoke(reader3)
                        }
                    })

            fun Mapper(): ResponseFieldMapper<CouponList> = ResponseFieldMapper.invoke { CouponList.invoke(it) }
        }
    }

    /**
     * One list element of the feed; it only wraps an optional coupon.
     */
    data class Feed(val __typename: String = "Feed", val coupon: Coupon?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], coupon?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),
                    ResponseField.forObject(responseName = "coupon",
                            fieldName = "coupon",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )

            /**
             * Same pattern as CouponList: a required __typename and a nested object read with a
             * child reader.
             */
            operator fun invoke(reader: ResponseReader): Feed = Feed(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    coupon = reader.readObject<Coupon>(RESPONSE_FIELDS[1]) { reader2 ->
                        Coupon.invoke(reader2)
                    })

            fun Mapper(): ResponseFieldMapper<Feed> = ResponseFieldMapper.invoke { Feed.invoke(it) }
        }
    }

    /**
     * useStartDate and useEndDate come from the TIMESTAMP custom scalar and are held as
     * DecimalValue. The other fields are plain strings and may be null.
     */
    data class Coupon(
        val __typename: String = "Coupon",
        val id: String?,
        val useStartDate: DecimalValue?,
        val useEndDate: DecimalValue?,
        val kind: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], id)
            // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField. It only
            // succeeds while indices 2 and 3 stay forCustomType entries, so reordering the array
            // breaks it at runtime.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, useStartDate)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, useEndDate)
            writer.writeString(RESPONSE_FIELDS[4], kind)
        }

        companion object {
            /**
             * Indices 0 to 4 are used by both marshaller and invoke; adding or moving an entry
             * means updating both, along with the selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(responseName = "id",
                            fieldName = "id",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forCustomType(
                      responseName = "useStartDate",
                      fieldName = "useStartDate",
                      arguments = emptyMap(),
                      optional = true,
                      conditions = emptyList(),
                      scalarType = CustomType.TIMESTAMP
                    ),
                    ResponseField.forCustomType(
                      responseName = "useEndDate",
                      fieldName = "useEndDate",
                      arguments = emptyMap(),
                      optional = true,
                      conditions = emptyList(),
                      scalarType = CustomType.TIMESTAMP
                    ),
                    ResponseField.forString(responseName = "kind",
                            fieldName = "kind",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )

            /**
             * Only __typename is forced non-null. For example, a coupon object with just
             * __typename set yields Coupon with id, useStartDate, useEndDate and kind all null.
             */
            operator fun invoke(reader: ResponseReader): Coupon = Coupon(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readString(RESPONSE_FIELDS[1]),
                    useStartDate = reader.readCustomType<DecimalValue>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    useEndDate = reader.readCustomType<DecimalValue>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    kind = reader.readString(RESPONSE_FIELDS[4]))

            fun Mapper(): ResponseFieldMapper<Coupon> = ResponseFieldMapper.invoke { Coupon.invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId() and handed to the request composer together with the document.
         */
        const val OPERATION_ID: String = "722b3daa6a7eddc4920726c8adf9ded8a5a043f964d24dc190fd37a5fc6fbd14"

        /**
         * ${'$'} puts a literal dollar into the raw string, so the text reads $shopId, not a
         * Kotlin template. trimMargin removes everything up to each leading |, and minify then
         * compacts the text once, when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |query CouponList(${'$'}shopId: Int!, ${'$'}type: String!) {
      |  couponList(shopId: ${'$'}shopId, type: ${'$'}type) {
      |    __typename
      |    feed {
      |      __typename
      |      coupon {
      |        __typename
      |        id
      |        useStartDate
      |        useEndDate
      |        kind
      |      }
      |    }
      |  }
      |}""".trimMargin()
        )

        /**
         * The name must match the operation name declared in QUERY_DOCUMENT (query CouponList).
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CouponList"
        }
    }
}
