/*
 * Builds an Apollo GraphQL query that asks for a ranked list of sale pages for one shop, and turns
 * the JSON reply into typed Kotlin objects. When a request is sent, OperationRequestBodyComposer
 * combines the query text, the operation name and the three variables, which
 * HotSaleRankingListVariablesMarshaller writes. When a reply is parsed, each parse overload ends
 * in SimpleOperationResponseParser. That parser calls responseFieldMapper(), which hands off to
 * Data.invoke, and Data.invoke builds one HotSaleRankingList per list entry. Each class reads and
 * writes its fields through its own RESPONSE_FIELDS array, so the array order, the invoke reads
 * and the marshal writes must stay in step.
 */
package com.torlanix.graphql.api.hotsale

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class HotSaleRankingListQuery(
    val shopId: Int,
    val maxCount: Int,
    val period: String,
) : Query<HotSaleRankingListQuery.Data, HotSaleRankingListQuery.Data, Operation.Variables> {
    /**
     * This field is declared in the body rather than the constructor, so it is left out of the
     * data class's equals, hashCode, toString and copy. A copy() gets its own object, and that
     * object reads the copy's values.
     */
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            override fun marshaller(): InputFieldMarshaller {
                // The marshaller reads the current instance's properties when it runs, so the
                // written values always match this query's shopId, maxCount and period.
                return HotSaleRankingListVariablesMarshaller(this@HotSaleRankingListQuery)
            }

            override fun valueMap(): Map<String, Any?> {
                // These keys must match the $-variable names in QUERY_DOCUMENT and the
                // variableName entries in Data.RESPONSE_FIELDS.
                return mapOf(
                    "shopId" to this@HotSaleRankingListQuery.shopId,
                    "maxCount" to this@HotSaleRankingListQuery.maxCount,
                    "period" to this@HotSaleRankingListQuery.period,
                )
            }
        }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Defaults: automatic persisted queries off (false) and the full query document included
        // (true). Only the scalar adapters come from the caller.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                // Does the same as Data.Mapper(): both delegate to Data.invoke.
                return Data.invoke(responseReader)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Both the list and each of its entries may be null, matching the optional flag (true) on the
     * list field below.
     */
    data class Data(
        val hotSaleRankingList: List<HotSaleRankingList?>?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Each entry's own marshaller writes that entry. A null entry passes null to
                    // writeObject instead of being skipped, and a null list makes the callback
                    // write no items.
                    writer.writeList(
                        RESPONSE_FIELDS[0],
                        this@Data.hotSaleRankingList
                    ) { list, listItemWriter ->
                        if (list != null) {
                            for (item in list) {
                                listItemWriter.writeObject(item?.marshaller())
                            }
                        }
                    }
                }
            }
        }

        companion object {

            /**
             * The argument entries of kind Variable name operation variables instead of holding
             * literal values, so each variableName must stay equal to a key in valueMap().
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forList("hotSaleRankingList",
                        "hotSaleRankingList",
                        mapOf(
                            "shopId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "shopId"
                            ),
                            "maxCount" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "maxCount"
                            ),
                            "period" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "period"
                            )
                        ),
                        true,
                        emptyList()
                    )
                )

            /**
             * A missing or null list gives a null hotSaleRankingList. Otherwise each entry object
             * is built by HotSaleRankingList.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    hotSaleRankingList = reader.readList<HotSaleRankingList>(RESPONSE_FIELDS[0]) { listItemReader ->
                        listItemReader.readObject<HotSaleRankingList> { objectReader ->
                            HotSaleRankingList.invoke(objectReader)
                        }
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * The default __typename applies only when an instance is built by hand, because invoke always
     * passes the value it read from the reply.
     */
    data class HotSaleRankingList(
        val __typename: String = "HotSaleRankingResult",
        val salePageId: Int?,
        val salePageTitle: String?,
        val picUrl: String?,
        val price: Double?,
        val suggestPrice: Double?,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The indexes 0 to 5 line up with RESPONSE_FIELDS and with the reads in
                    // invoke. If the array is reordered without changing both, values end up under
                    // the wrong fields.
                    writer.writeString(RESPONSE_FIELDS[0], this@HotSaleRankingList.__typename)
                    writer.writeInt(RESPONSE_FIELDS[1], this@HotSaleRankingList.salePageId)
                    writer.writeString(RESPONSE_FIELDS[2], this@HotSaleRankingList.salePageTitle)
                    writer.writeString(RESPONSE_FIELDS[3], this@HotSaleRankingList.picUrl)
                    writer.writeDouble(RESPONSE_FIELDS[4], this@HotSaleRankingList.price)
                    writer.writeDouble(RESPONSE_FIELDS[5], this@HotSaleRankingList.suggestPrice)
                }
            }
        }

        companion object {

            /**
             * Only __typename is marked non-optional (false). Every other field may be absent or
             * null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename",
                        "__typename",
                        mapOf(),
                        false,
                        emptyList()
                    ),
                    ResponseField.forInt("salePageId",
                        "salePageId",
                        mapOf(),
                        true,
                        emptyList()
                    ),
                    ResponseField.forString("salePageTitle",
                        "salePageTitle",
                        mapOf(),
                        true,
                        emptyList()
                    ),
                    ResponseField.forString("picUrl",
                        "picUrl",
                        mapOf(),
                        true,
                        emptyList()
                    ),
                    ResponseField.forDouble("price",
                        "price",
                        mapOf(),
                        true,
                        emptyList()
                    ),
                    ResponseField.forDouble("suggestPrice",
                        "suggestPrice",
                        mapOf(),
                        true,
                        emptyList()
                    )
                )

            operator fun invoke(reader: ResponseReader): HotSaleRankingList {
                return HotSaleRankingList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    salePageId = reader.readInt(RESPONSE_FIELDS[1]),
                    salePageTitle = reader.readString(RESPONSE_FIELDS[2]),
                    picUrl = reader.readString(RESPONSE_FIELDS[3]),
                    price = reader.readDouble(RESPONSE_FIELDS[4]),
                    suggestPrice = reader.readDouble(RESPONSE_FIELDS[5])
                )
            }

            fun Mapper(): ResponseFieldMapper<HotSaleRankingList> {
                return object : ResponseFieldMapper<HotSaleRankingList> {
                    override fun map(responseReader: ResponseReader): HotSaleRankingList {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {

        const val OPERATION_ID: String = "b1f8bd2fe7c166f0a0ea5a2b7c3d425df0fc03a81f1e8d953da7dfe85581b4b9"

        /**
         * The $ is escaped so that Kotlin does not treat $shopId as a string template. The fields
         * selected here must match the set in HotSaleRankingList.RESPONSE_FIELDS. minify shortens
         * the whitespace before the text is sent.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                "" +
                    "query HotSaleRankingList(\$shopId: Int!, \$maxCount: Int!, \$period: String!) {\n" +
                    "  hotSaleRankingList(shopId: \$shopId, maxCount: \$maxCount, period: \$period) {\n" +
                    "    __typename\n" +
                    "    salePageId\n" +
                    "    salePageTitle\n" +
                    "    picUrl\n" +
                    "    price\n" +
                    "    suggestPrice\n" +
                    "  }\n" +
                    "}"
            )

        /**
         * This name matches the name after the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "HotSaleRankingList"
            }
    }

    /**
     * This is the only overload where the caller chooses both flags. The other two overloads fix
     * them at false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The overloads chain into each other. For example, parse(byteString) calls parse(byteString,
     * DEFAULT), which calls parse(Buffer, DEFAULT), which calls
     * SimpleOperationResponseParser.parse.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Putting the bytes in an okio Buffer, which is a BufferedSource, lets byte-string input
        // go through the same parse path as stream input.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data serves as both the raw and the wrapped data type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }
}
