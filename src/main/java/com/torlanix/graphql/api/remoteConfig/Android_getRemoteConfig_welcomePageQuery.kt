/*
 * Defines one GraphQL query that fetches a shop's Android remote configuration, passing shopId as
 * a variable and ANDROID as a fixed device argument. To build a request, the init block creates
 * the variables object, and the composeRequestBody overloads pass this query and the minified
 * document to OperationRequestBodyComposer. To read a response, parse sends the bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then RemoteConfig,
 * then the AsAndroidRemoteConfig fragment, with each type reading its own RESPONSE_FIELDS. Each
 * type's marshaller writes those same fields in the same order, so reading and writing share one
 * field table per type.
 */
package com.torlanix.graphql.api.remoteConfig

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing depend on shopId alone, because variables is declared in the body rather
 * than the constructor.
 */
data class Android_getRemoteConfig_welcomePageQuery(val shopId: Int) :
    Query<Android_getRemoteConfig_welcomePageQuery.Data,
            Android_getRemoteConfig_welcomePageQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Every call returns a mapper that delegates to Data.invoke, so decoding always starts at
        // the top-level remoteConfig field.
        return ResponseFieldMapper { Data.invoke(it) }
    }

    /**
     * A branch marshaller may be null, and RemoteConfig.marshaller passes null to writeFragment
     * when no branch was read.
     */
    interface RemoteConfigRemoteConfig {
        fun marshaller(): ResponseFieldMarshaller?
    }

    /**
     * The __typename default is never used on the read path, because invoke always passes the
     * value read from the response.
     */
    data class AsAndroidRemoteConfig(
        val __typename: String = "AndroidRemoteConfig",
        val isBrandIdentityFixed: Boolean
    ) : RemoteConfigRemoteConfig {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AsAndroidRemoteConfig.__typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], this@AsAndroidRemoteConfig.isBrandIdentityFixed)
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<AsAndroidRemoteConfig> {
                return ResponseFieldMapper { AsAndroidRemoteConfig.invoke(it) }
            }

            /**
             * Both fields are non-null in RESPONSE_FIELDS, so a missing value makes the !! throw a
             * NullPointerException instead of building a partial object.
             */
            operator fun invoke(reader: ResponseReader): AsAndroidRemoteConfig {
                return AsAndroidRemoteConfig(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!
                )
            }

            /**
             * invoke and marshaller address these entries by index 0 and 1, so reordering the
             * array would swap which value each reads or writes.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forBoolean(
                    "isBrandIdentityFixed",
                    "isBrandIdentityFixed",
                    null,
                    false,
                    emptyList()
                )
            )
        }
    }

    /**
     * asAndroidRemoteConfig is filled only by the fragment read in invoke and may be null, in
     * which case nothing is written for the fragment.
     */
    data class RemoteConfig(
        val __typename: String = "RemoteConfig",
        val asAndroidRemoteConfig: AsAndroidRemoteConfig?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@RemoteConfig.__typename)
                writer.writeFragment(this@RemoteConfig.asAndroidRemoteConfig?.marshaller())
            }
        }

        companion object {
            /**
             * The second entry reuses the __typename key because it is not a separate response
             * field: it marks an inline fragment whose condition lists only AndroidRemoteConfig.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("AndroidRemoteConfig")))
                )
            )

            fun Mapper(): ResponseFieldMapper<RemoteConfig> {
                return ResponseFieldMapper { RemoteConfig.invoke(it) }
            }

            operator fun invoke(reader: ResponseReader): RemoteConfig {
                // The typename is read first, then the fragment reader gets the same object to
                // build the AndroidRemoteConfig branch.
                return RemoteConfig(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readFragment(RESPONSE_FIELDS[1]) { fragmentReader ->
                        AsAndroidRemoteConfig.invoke(fragmentReader)
                    }
                )
            }
        }
    }

    /**
     * remoteConfig is nullable because its field is marked optional (true) below, so a null server
     * value yields Data(null).
     */
    data class Data(val remoteConfig: RemoteConfig?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.remoteConfig?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map records how the field was requested, matching QUERY_DOCUMENT:
             * shopId refers to the query variable by name, while device is the literal ANDROID.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "remoteConfig",
                    "remoteConfig",
                    mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable", "variableName" to "shopId"
                        ),
                        "device" to "ANDROID"
                    ),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { Data.invoke(it) }
            }

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader
                        .readObject(RESPONSE_FIELDS[0]) { objectReader ->
                            RemoteConfig.invoke(objectReader)
                        }
                )
            }
        }
    }

    override fun composeRequestBody(): ByteString {
        // The default body uses no automatic persisted queries, includes the query document and
        // uses the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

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

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // The overloads without adapters call the two-argument versions with
        // ScalarTypeAdapters.DEFAULT, so every parse ends in the BufferedSource overload.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Data fills both generic data slots of Query, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are written into an okio Buffer, which is a BufferedSource, so the
        // stream-based parse can be reused.
        val okBuffer = Buffer()
        okBuffer.write(byteString)
        return parse(okBuffer, scalarTypeAdapters)
    }

    @Transient
    val variables: Operation.Variables

    companion object {
        /**
         * The document is minified once, when the companion loads; the escaped dollar signs keep
         * the $shopId placeholder in the text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query android_getRemoteConfig_welcomePage(\$shopId: Int!) {\n" +
                "  remoteConfig(shopId: \$shopId, device: ANDROID) {\n" +
                "    __typename\n" +
                "    ... on AndroidRemoteConfig {\n" +
                "      isBrandIdentityFixed\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * This is the same operation name as in QUERY_DOCUMENT, and name() returns it.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_getRemoteConfig_welcomePage"
        }

        const val OPERATION_ID: String =
                "6016ccce35adf6a9c52b06abaf8515414e9ceb4fb1998934ece9168c6067ba60"
    }

    init {
        // Writes the query's shopId variable into the request
        variables = object : Operation.Variables() {
            // valueMap and marshaller must agree: both expose exactly one key, shopId, holding the
            // constructor value.
            override fun valueMap(): Map<String, Any?> =
                mapOf("shopId" to this@Android_getRemoteConfig_welcomePageQuery.shopId)

            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller { writer ->
                    writer.writeInt("shopId", this@Android_getRemoteConfig_welcomePageQuery.shopId)
                }
            }
        }
    }
}
