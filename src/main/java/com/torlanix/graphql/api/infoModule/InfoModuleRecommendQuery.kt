package com.torlanix.graphql.api.infoModule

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
import com.torlanix.graphql.api.type.InfoModuleType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class InfoModuleRecommendQuery(
    val shopId: Int,
) : Query<InfoModuleRecommendQuery.Data, InfoModuleRecommendQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("shopId", this@InfoModuleRecommendQuery.shopId)
            }
        }

        // This writes shopId as an Int, matching the "Int!" declared in QUERY_DOCUMENT. The key
        // must equal the one in valueMap and the variableName in Data's field arguments.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer -> writer.writeInt("shopId", this@InfoModuleRecommendQuery.shopId)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        reader -> Data(reader)
    }

    /**
     * Data is both the raw and the wrapped result type, so it is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh Buffer and parsed by the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true sends the full query document and does not use automatic persisted
     * queries. The three-argument overload lets callers choose otherwise.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val editorPickList: List<EditorPickList?>?,
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null list is written as null. A null item passes a null marshaller to writeObject,
            // so it keeps its position in the list.
            writer -> writer.writeList(RESPONSE_FIELDS[0], editorPickList) {
                value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * The argument map binds editorPickList's shopId to the operation variable "shopId"
             * instead of a literal. The true flag lets the list itself be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "editorPickList",
                    "editorPickList",
                    mapOf<String, Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "shopId")),
                    true,
                    emptyList(),
                ),
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    editorPickList = reader.readList(RESPONSE_FIELDS[0]) { reader -> reader.readObject { reader -> EditorPickList(reader) } },
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                reader -> invoke(reader)
            }
        }
    }

    data class EditorPickList(
        val __typename: String = "EditorPickResult",
        val pubContentId: Int?,
        val type: InfoModuleType?,
        val title: String?,
        val subTitle: String?,
        val uuid: String?,
        val coverImageUrl: String?,
        val firmUrl: String?,
        val publishedDate: String?,
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], pubContentId)
            writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], title)
            writer.writeString(RESPONSE_FIELDS[4], subTitle)
            writer.writeString(RESPONSE_FIELDS[5], uuid)
            writer.writeString(RESPONSE_FIELDS[6], coverImageUrl)
            writer.writeString(RESPONSE_FIELDS[7], firmUrl)
            writer.writeString(RESPONSE_FIELDS[8], publishedDate)
        }

        companion object {
            /**
             * Indexes into this array are shared by marshaller() and invoke(), so reordering
             * entries breaks both. Only __typename is declared non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forInt("pubContentId", "pubContentId", null, true, emptyList()),
                ResponseField.forEnum("type", "type", null, true, emptyList()),
                ResponseField.forString("title", "title", null, true, emptyList()),
                ResponseField.forString("subTitle", "subTitle", null, true, emptyList()),
                ResponseField.forString("uuid", "uuid", null, true, emptyList()),
                ResponseField.forString("coverImageUrl", "coverImageUrl", null, true, emptyList()),
                ResponseField.forString("firmUrl", "firmUrl", null, true, emptyList()),
                ResponseField.forString("publishedDate", "publishedDate", null, true, emptyList()),
            )

            /**
             * The !! on __typename throws if the response omits it. All other fields may be null.
             */
            operator fun invoke(reader: ResponseReader): EditorPickList {
                return EditorPickList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    pubContentId = reader.readInt(RESPONSE_FIELDS[1]),
                    type = reader.readString(RESPONSE_FIELDS[2])?.let { InfoModuleType.safeValueOf(it) },
                    title = reader.readString(RESPONSE_FIELDS[3]),
                    subTitle = reader.readString(RESPONSE_FIELDS[4]),
                    uuid = reader.readString(RESPONSE_FIELDS[5]),
                    coverImageUrl = reader.readString(RESPONSE_FIELDS[6]),
                    firmUrl = reader.readString(RESPONSE_FIELDS[7]),
                    publishedDate = reader.readString(RESPONSE_FIELDS[8]),
                )
            }

            fun Mapper(): ResponseFieldMapper<EditorPickList> = ResponseFieldMapper {
                reader -> invoke(reader)
            }
        }
    }

    companion object {
        /**
         * This is minified once, when the companion is initialised. The "\$" escapes keep the
         * GraphQL variable sign out of Kotlin string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query InfoModuleRecommend(\$shopId: Int!) {\n" +
                "  editorPickList(shopId: \$shopId) {\n" +
                "    __typename\n" +
                "    pubContentId\n" +
                "    type\n" +
                "    title\n" +
                "    subTitle\n" +
                "    uuid\n" +
                "    coverImageUrl\n" +
                "    firmUrl\n" +
                "    publishedDate\n" +
                "  }\n" +
                "}"
        )

        /**
         * operationId() returns this value to identify the document. Keep it paired with
         * QUERY_DOCUMENT whenever the query text changes.
         */
        const val OPERATION_ID: String = "e6b9f8acd738a64cb3df2260d50158617b7f4edc5a50b70d50feb7747a1e4f0f"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "InfoModuleRecommend"
        }
    }
}
