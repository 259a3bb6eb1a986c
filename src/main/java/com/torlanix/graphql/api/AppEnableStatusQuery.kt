/*
 * Builds and parses one GraphQL query that selects the nullable isEnable boolean under
 * appState.appEnableStatus for a given shopId and osType. On the request side, composeRequestBody
 * passes the query to OperationRequestBodyComposer, along with its minified document, its fixed
 * operation id and its AppEnableStatusVariables. On the response side, every parse overload ends
 * in SimpleOperationResponseParser, which drives Data.Mapper. Each level's invoke reads its fields
 * by index from its own RESPONSE_FIELDS and hands the nested object to the next level, from Data
 * to AppState to AppEnableStatus. The marshaller methods walk the same chain to write the data
 * back out.
 */
package com.torlanix.graphql.api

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
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * As a data class over shopId and osType only, two queries with the same arguments are equal and
 * hash alike; the variables field is outside the constructor and takes no part.
 */
data class AppEnableStatusQuery(
    val shopId: Int,
    val osType: String
) :
    Query<AppEnableStatusQuery.Data, AppEnableStatusQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips it; it holds this query and reads shopId and
     * osType from it whenever its map or marshaller is used.
     */
    @Transient
    private val variables: Operation.Variables = AppEnableStatusVariables(this)
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The defaults send the full query text with no persisted-query flag, using the library's
     * default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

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

    /**
     * The bytes are copied into an okio Buffer so they can be read as a BufferedSource and follow
     * the same parse path as a stream.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * appState is null when the response gives null for it, since the field is declared optional.
     */
    data class Data(val appState: AppState?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null appState gives a null marshaller, which writes the field as null.
                    writer.writeObject(RESPONSE_FIELDS[0],
                        appState?.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * Both invoke and the marshaller look up field descriptors by index, so their order
             * here must stay in step with those indexes.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("appState", "appState", emptyMap(), true, emptyList()
                )
            )

            /**
             * Returns a fresh mapper on each call; the mapper only forwards to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: ResponseReader): Data {
                val appState = reader.readObject(
                    RESPONSE_FIELDS[0]
                ) { reader ->
                    AppState.invoke(
                        reader
                    )
                }
                return Data(appState)
            }
        }
    }

    /**
     * The __typename default only helps when building instances by hand; invoke always passes the
     * value read from the response.
     */
    data class AppState(val __typename: String = "AppState", val appEnableStatus: AppEnableStatus?) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1],
                        appEnableStatus?.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * The appEnableStatus arguments refer to the operation variables shopId and osType by
             * name rather than to fixed values, so the field follows each query instance's
             * arguments.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("appEnableStatus",
                    "appEnableStatus",
                    mapOf<String, Any?>(
                        "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                        "osType" to mapOf("kind" to "Variable", "variableName" to "osType")
                    ), true, emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<AppState> {
                return object : ResponseFieldMapper<AppState> {
                    override fun map(responseReader: ResponseReader): AppState {
                        return AppState.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: ResponseReader): AppState {
                // __typename is declared non-optional; if the reader yields null, !! throws
                // NullPointerException and parsing of this object fails.
                val __typename = reader.readString(
                    RESPONSE_FIELDS[0]
                )!!
                val appEnableStatus = reader.readObject(
                    RESPONSE_FIELDS[1]
                ) { reader ->
                    AppEnableStatus.invoke(
                        reader
                    )
                }
                return AppState(__typename, appEnableStatus)
            }
        }
    }

    data class AppEnableStatus(val __typename: String = "AppEnableStatus", val isEnable: Boolean?) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // A null isEnable is written as null rather than false.
                    writer.writeBoolean(RESPONSE_FIELDS[1], isEnable)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forBoolean("isEnable", "isEnable", emptyMap(), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<AppEnableStatus> {
                return object : ResponseFieldMapper<AppEnableStatus> {
                    override fun map(responseReader: ResponseReader): AppEnableStatus {
                        return AppEnableStatus.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: ResponseReader): AppEnableStatus {
                val __typename = reader.readString(
                    RESPONSE_FIELDS[0]
                )!!
                // isEnable stays null when the response gives null, so callers must tell null
                // apart from false.
                val isEnable = reader.readBoolean(RESPONSE_FIELDS[1])
                return AppEnableStatus(__typename, isEnable)
            }
        }
    }

    companion object {
        const val OPERATION_ID = "b8ff9200738cc9b4bd362b867a01acdc06fbbb1466df6b0f663ea611e625e680"
        /**
         * The \$ escapes stop Kotlin from treating $shopId and $osType as string templates, so the
         * GraphQL variable markers reach the document; minify then strips the layout whitespace.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("query appEnableStatus(\$shopId: Int!, \$osType: String!) {\n" + "  appState {\n" + "    __typename\n" + "    appEnableStatus(shopId: \$shopId, osType: \$osType) {\n" + "      __typename\n" + "      isEnable\n" + "    }\n" + "  }\n" + "}")
        /**
         * The name matches the operation named in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "appEnableStatus"
            }
        }
    }
}

// Variables of the query; written out by AppEnableStatusQueryVariablesMarshaller.
class AppEnableStatusVariables(val query: AppEnableStatusQuery) : Operation.Variables() {
    /**
     * Each call returns a new marshaller wrapping these variables.
     */
    override fun marshaller(): InputFieldMarshaller {
        return AppEnableStatusQueryVariablesMarshaller(this)
    }

    /**
     * The keys must match the variable names declared in QUERY_DOCUMENT; shopId stays an Int and
     * osType a String.
     */
    override fun valueMap(): Map<String, Any?> {
        return mapOf("shopId" to query.shopId, "osType" to query.osType)
    }
}
