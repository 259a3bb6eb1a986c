/*
 * Describes a GraphQL query (Apollo) that asks for a shop's cmsTheme on the "index" page for the
 * "app" device, taking only the first "header" module and the imageRoutePath. GetToolboxQuery
 * holds the shopId variable and supplies the operation id, the minified document and the request
 * body composers. Responses are parsed top-down: Data.invoke reads cmsTheme into CmsTheme.invoke,
 * which reads header into Header.invoke, which reads each list item into Data1.invoke. Each nested
 * type reads and writes its fields by index into its own RESPONSE_FIELDS, so the reader and the
 * marshaller depend on that array's order.
 */
package com.torlanix.graphql.api

import app.salepage.bff.raw.RawValue
import com.torlanix.graphql.api.type.CustomType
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
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetToolboxQuery(val shopId: Int) : Query<GetToolboxQuery.Data, GetToolboxQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes shopId as an Int under the name "shopId", matching the $shopId: Int! variable in
        // QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", this@GetToolboxQuery.shopId)
        }

        // Gives the same single shopId entry as a plain map, so both views of the variables agree.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@GetToolboxQuery.shopId)
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Starting point of response reading; each call hands the root reader to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { Data.invoke(it) }

    /**
     * Data serves as both the raw and the wrapped data type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Sends the full query document without the auto-persist flag, using the caller's scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Same body as the one-argument overload, but with ScalarTypeAdapters.DEFAULT instead of
     * caller-supplied adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetToolboxQuery.Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<GetToolboxQuery.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetToolboxQuery.Data> {
        // Copies the bytes into a new okio Buffer so the BufferedSource overload does the actual
        // parsing.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<GetToolboxQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * cmsTheme is null when the server returns no theme, because its field is marked optional.
     */
    data class Data(val cmsTheme: CmsTheme?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], cmsTheme?.marshaller())
        }

        companion object {
            private const val CMSTHEM = "cmsTheme"

            /**
             * The shopId argument points to the operation variable via a "Variable" kind map,
             * while pageName and device are the same fixed literals as in QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS = arrayOf(
            ResponseField.forObject(
                CMSTHEM,
                CMSTHEM,
                mapOf(
                    "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                    "pageName" to "index",
                    "device" to "app"
                ),
                true,
                null
            ))

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data.invoke(it)
            }

            operator fun invoke(reader: ResponseReader): Data {
                // readObject gives a nested reader to CmsTheme.invoke for the cmsTheme object and
                // returns null when the field is null.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { CmsTheme.invoke(it) })
            }
        }
    }
    data class CmsTheme(
        val __typename: String = "CmsTheme",
        val header: Header?,
        val imageRoutePath: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
            it.writeString(RESPONSE_FIELDS[2], imageRoutePath)
        }

        companion object {
            private const val HEADER = "header"
            private const val IMAGE_ROUTE_PATH = "imageRoutePath"

            /**
             * Order is 0 __typename, 1 header, 2 imageRoutePath; invoke and marshaller both use
             * these indices, so reordering breaks both.
             */
            val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            // "header" is the alias of the first "header" part of "modules"
            ResponseField.forObject(
                HEADER,
                "modules",
                mapOf("part" to HEADER, "first" to "1"),
                true,
                null
            ),
            ResponseField.forString(
                IMAGE_ROUTE_PATH,
                IMAGE_ROUTE_PATH,
                null,
                true,
                null
            ))

            fun Mapper(): ResponseFieldMapper<CmsTheme> = ResponseFieldMapper {
                CmsTheme.invoke(it)
            }

            operator fun invoke(reader: ResponseReader): CmsTheme {
                // __typename is declared non-optional, so !! throws if the reader returns null for
                // it; header and imageRoutePath may be null.
                return CmsTheme(
                    reader.readString(RESPONSE_FIELDS[0])!!, 
                    reader.readObject(RESPONSE_FIELDS[1]) { Header.invoke(it) }, 
                    reader.readString(RESPONSE_FIELDS[2])

                )
            }
        }
    }

    data class Header(
        val __typename: String = "CmsThemeModules",
        val data: List<Data1?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // Each list element is written as an object, and a null element is written through a
            // null marshaller; a null list skips the loop.
            it.writeList(RESPONSE_FIELDS[1], data) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is the data list, in the same order that invoke
             * and marshaller use.
             */
            val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forList(
                "data",
                "data",
                null,
                true,
                null
            ))

            fun Mapper(): ResponseFieldMapper<Header> = ResponseFieldMapper {
                Header.invoke(it)
            }

            /**
             * readList returns null for a null data field; otherwise each item becomes a Data1
             * through its own object reader.
             */
            operator fun invoke(reader: ResponseReader): Header {
                return Header(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Data1> { Data1.invoke(it) }
                    }
                )
            }
        }
    }

    data class Data1(
        val __typename: String = "CmsThemeModule",
        val attributes: RawValue?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The array is typed as ResponseField, so the cast is needed to reach writeCustom,
            // which serializes attributes through the adapter for CustomType.JSON.
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, attributes)
        }

        companion object {
            /**
             * attributes is a custom JSON scalar rather than an object, so it has no nested fields
             * or mapper.
             */
            val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forCustomType(
                "attributes",
                "attributes",
                null,
                true,
                CustomType.JSON,
                null
            ))

            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper {
                Data1.invoke(it)
            }

            /**
             * attributes is decoded into RawValue by whatever adapter the ScalarTypeAdapters
             * passed to parse register for CustomType.JSON.
             */
            operator fun invoke(reader: ResponseReader): Data1 {
                return Data1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<RawValue>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                )
            }
        }
    }

    companion object {
        /**
         * Name returned by name(); it matches the operation name "getToolbox" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getToolbox"
        }
        /**
         * Fixed operation id returned by operationId(); it is passed to the request composer
         * together with the document.
         */
        const val OPERATION_ID: String = "8ff18b5fbf2eef4a4be0f3284cbad316499f4feeb28b5fc19f9db6e0dae66a5e"
        /**
         * Minified once, when the companion is initialized; \$ escapes Kotlin string templates so
         * $shopId reaches the server literally, and "header:" is an alias for modules limited to
         * the first header part.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getToolbox(\$shopId: Int!) {\n  cmsTheme(shopId: \$shopId, pageName: \"index\", device: \"app\") {\n    __typename\n    header: modules(part: \"header\", first: 1) {\n      __typename\n      data {\n        __typename\n        attributes\n      }\n    }\n    imageRoutePath\n  }\n}")
    }
}
