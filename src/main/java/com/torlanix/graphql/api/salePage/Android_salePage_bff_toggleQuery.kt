package com.torlanix.graphql.api.salePage

import com.torlanix.graphql.api.type.Device

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException
import java.util.Arrays

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Android_salePage_bff_toggleQuery(
    val shopId: Int,
    val device: Device
) : Query<Android_salePage_bff_toggleQuery.Data, Android_salePage_bff_toggleQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@Android_salePage_bff_toggleQuery)

        override fun valueMap(): Map<String, Any?> = mapOf(
            "shopId" to this@Android_salePage_bff_toggleQuery.shopId,
            "device" to this@Android_salePage_bff_toggleQuery.device
        )
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Passes false for sendQueryDocument and true for sendOperationId, so the body identifies the
     * operation by OPERATION_ID without the query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same false/true flags as the override above, with ScalarTypeAdapters.DEFAULT as the adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        sendQueryDocument: Boolean,
        sendOperationId: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, sendOperationId, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
        source, this, scalarTypeAdapters
    )

    /**
     * Copies the bytes into a buffer and delegates to the g-based overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    data class Data(
        val remoteConfig: RemoteConfig?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], remoteConfig?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map names the variables "shopId" and "device". These names must match
             * the $shopId and $device in QUERY_DOCUMENT and the keys VariablesMarshaller writes.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("remoteConfig", "remoteConfig", mapOf(
                    "shopId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "shopId"
                    ),
                    "device" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "device"
                    )
                ), true, emptyList())
            )

            /**
             * remoteConfig is nullable, so a null result is kept rather than treated as an error.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val remoteConfig: RemoteConfig? = reader.readObject(RESPONSE_FIELDS[0]) {
                    RemoteConfig(it)
                }

                return Data(
                    remoteConfig = remoteConfig
                )
            }

        }
    }

    data class RemoteConfig(
        val __typename: String = "RemoteConfig",
        val asAndroidRemoteConfig: AsAndroidRemoteConfig?

    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Fields are written in RESPONSE_FIELDS order. asAndroidRemoteConfig may be
                    // null, and the ?. call then passes null.
                    writer.writeString(RESPONSE_FIELDS[0], this@RemoteConfig.__typename)
                    writer.writeFragment(asAndroidRemoteConfig?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The second entry's condition lists "AndroidRemoteConfig", matching the "... on
             * AndroidRemoteConfig" spread in QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("AndroidRemoteConfig"))
                ))
            )

            operator fun invoke(reader: ResponseReader): RemoteConfig {
                // __typename is declared non-optional, so a null read throws NullPointerException
                // here. The constructor default applies only when building a RemoteConfig by hand.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // Nullable because the fragment only applies to the AndroidRemoteConfig type.
                val asAndroidRemoteConfig: AsAndroidRemoteConfig? = reader.readFragment(RESPONSE_FIELDS[1]) {
                    AsAndroidRemoteConfig(it)
                }
                return RemoteConfig(
                    __typename = __typename,
                    asAndroidRemoteConfig = asAndroidRemoteConfig
                )
            }
        }
    }

    data class AsAndroidRemoteConfig(
        val __typename: String = "AndroidRemoteConfig",
        val salePageConfig: SalePageConfig

    ) : RemoteConfigRemoteConfig {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@AsAndroidRemoteConfig.__typename)
                    writer.writeObject(RESPONSE_FIELDS[1], salePageConfig.marshaller())
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("salePageConfig", "salePageConfig", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): AsAndroidRemoteConfig {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // salePageConfig is declared non-optional. A null read throws at the !! instead of
                // yielding a partial object.
                val salePageConfig: SalePageConfig = reader.readObject(RESPONSE_FIELDS[1]) {
                    SalePageConfig(it)
                }!!
                return AsAndroidRemoteConfig(
                    __typename = __typename,
                    salePageConfig = salePageConfig
                )
            }
        }
    }

    data class SalePageConfig(
        val __typename: String = "AppSalePageRemoteConfig",
        val isUsingBffSalePageApi: Boolean

    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@SalePageConfig.__typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], isUsingBffSalePageApi)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forBoolean("isUsingBffSalePageApi", "isUsingBffSalePageApi", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): SalePageConfig {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // A missing or null isUsingBffSalePageApi throws NullPointerException. It never
                // defaults to false.
                val isUsingBffSalePageApi: Boolean = reader.readBoolean(RESPONSE_FIELDS[1])!!
                return SalePageConfig(
                    __typename = __typename,
                    isUsingBffSalePageApi = isUsingBffSalePageApi
                )
            }
        }

    }

    /**
     * Lets fragment types such as AsAndroidRemoteConfig expose a common marshaller.
     */
    interface RemoteConfigRemoteConfig {

        fun marshaller(): ResponseFieldMarshaller
    }

    companion object {
        const val OPERATION_ID: String = "47a1a961060f048e8bca9bcd77c38da771ede415b282d1c45800b64b568625f5"

        /**
         * Both variables are declared non-null (Int!, Device!), matching the non-null shopId and
         * device properties.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query android_salePage_bff_toggle(\$shopId: Int!, \$device: Device!) {\n" +
                "  remoteConfig(shopId: \$shopId, device: \$device) {\n" +
                "    __typename\n" +
                "    ... on AndroidRemoteConfig {\n" +
                "      salePageConfig {\n" +
                "        __typename\n" +
                "        isUsingBffSalePageApi\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_salePage_bff_toggle"
        }
    }

}
