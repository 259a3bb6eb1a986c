/*
 * Defines a GraphQL query with no variables that asks the server for the app state's web API
 * status, and turns the JSON reply into nested immutable data classes. Request bodies are built by
 * OperationRequestBodyComposer from the operation id, the minified document and the empty
 * variables. Replies go through SimpleOperationResponseParser, which calls responseFieldMapper;
 * that hands the reader to Data.invoke, which descends into AppState.invoke and then
 * WebAPIStatus.invoke. Each data class keeps a RESPONSE_FIELDS array whose positions are shared by
 * its reader and its marshaller. Each marshaller writes its object back out in the same field
 * shape.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class AppStateQuery : Query<AppStateQuery.Data, AppStateQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Returned by operationId() and handed to OperationRequestBodyComposer alongside the
         * document text, so it travels with every composed request body.
         */
        const val OPERATION_ID = "fcd7b4eb7f912a75d7fb55c3f297f34096128f24211abc8074ba34fae6ac2e12"

        /**
         * Minified once, when the companion is initialized. The selection set fixes which JSON
         * keys the RESPONSE_FIELDS arrays below are able to read.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query appState {\n  appState {\n    __typename\n    webAPIStatus {\n      __typename\n      status\n      offlineMessage\n    }\n  }\n}"
        )

        /**
         * Supplies the operation name "appState", which the request body carries next to the
         * document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "appState"
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query takes no arguments, so it returns the shared empty variables object rather than
     * building its own.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * The query's data type and wrapped type are both Data, so parsed data is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Uses the usual defaults: automatic persisted queries off and the full document text
     * included.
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
     * Every field here is a string or an object, so the default scalar adapters are enough to
     * serialize this request.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Reads the JSON reply and gets the data part through responseFieldMapper. An IOException
        // from reading the source is passed on to the caller.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so that byte input follows the same path as stream
        // input.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    data class Data(val appState: AppState?) : Operation.Data {

        companion object {
            /**
             * The fourth argument marks appState as optional, so a null or missing appState is
             * allowed.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("appState",
                    "appState",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )

            /**
             * Gives the same result as the outer responseFieldMapper, for callers that only hold
             * the Data type.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: ResponseReader): Data {
                // readObject runs the lambda only when appState is present as an object. Otherwise
                // Data holds a null appState.
                return Data(`reader`.readObject(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                        AppState.invoke(
                            reader
                        )
                    })
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null appState is still written under its key as null, so the output keeps
                    // the same shape as the reply.
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        if ((this@Data.appState != null)) {
                            this@Data.appState.marshaller()
                        } else null)
                }
            }
        }
    }

    /**
     * Defaults __typename to "AppState". Parsing always takes the value from the reply, because
     * that field is marked required.
     */
    data class AppState(val __typename: String = "AppState", val webAPIStatus: WebAPIStatus?) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField.forObject("webAPIStatus",
                    "webAPIStatus",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<AppState> {
                return object : ResponseFieldMapper<AppState> {
                    override fun map(responseReader: ResponseReader): AppState {
                        return invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: ResponseReader): AppState {
                // The !! throws a NullPointerException if the reply has no __typename, matching
                // the field being marked non-optional.
                return AppState(
                    `reader`.readString(RESPONSE_FIELDS[0])!!,
                    `reader`.readObject(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                        WebAPIStatus.invoke(
                            reader
                        )
                    }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        this@AppState.__typename
                    )
                    // Written after __typename, in the same order as RESPONSE_FIELDS.
                    writer.writeObject(
                        RESPONSE_FIELDS[1],
                        if ((this@AppState.webAPIStatus != null)) {
                            this@AppState.webAPIStatus.marshaller()
                        } else null)
                }
            }
        }
    }

    /**
     * Both status and offlineMessage are nullable. For example,
     * {"__typename":"WebAPIStatus","status":null,"offlineMessage":null} parses to an instance
     * whose two fields are null.
     */
    data class WebAPIStatus(val __typename: String = "WebAPIStatus", val status: String?, val offlineMessage: String?) {

        companion object {
            /**
             * Index 0 is required, while indexes 1 and 2 are optional strings. invoke and
             * marshaller both depend on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField.forString("status",
                    "status",
                    emptyMap(),
                    true,
                    emptyList()
                ),
                ResponseField.forString("offlineMessage",
                    "offlineMessage",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<WebAPIStatus> {
                return object : ResponseFieldMapper<WebAPIStatus> {
                    override fun map(responseReader: ResponseReader): WebAPIStatus {
                        return invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: ResponseReader): WebAPIStatus {
                // Reads indexes 0, 1 and 2 in constructor order. Only __typename is forced
                // non-null, and the other two keep whatever null the reply carried.
                return WebAPIStatus(
                    `reader`.readString(RESPONSE_FIELDS[0])!!,
                    `reader`.readString(RESPONSE_FIELDS[1]),
                    `reader`.readString(RESPONSE_FIELDS[2])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes the three strings in RESPONSE_FIELDS order, and null values are
                    // written as null.
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        this@WebAPIStatus.__typename
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[1],
                        this@WebAPIStatus.status
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[2],
                        this@WebAPIStatus.offlineMessage
                    )
                }
            }
        }
    }
}
