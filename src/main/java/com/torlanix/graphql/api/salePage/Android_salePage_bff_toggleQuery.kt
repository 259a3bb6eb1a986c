package com.torlanix.graphql.api.salePage

import com.torlanix.graphql.api.type.Device

import e.d.a.g.k
import e.d.a.g.m
import e.d.a.g.q

import e.d.a.g.t.i
import e.d.a.g.t.l
import e.d.a.g.t.n
import e.d.a.g.t.o
import e.d.a.g.t.p
import e.d.a.g.t.t
import e.d.a.g.t.v_2

import java.io.IOException
import java.util.Arrays

import w0.d
import w0.g
import w0.h

data class Android_salePage_bff_toggleQuery(
    val shopId: Int,
    val device: Device
) : m<Android_salePage_bff_toggleQuery.Data, Android_salePage_bff_toggleQuery.Data, k.b> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): e.d.a.g.l = OPERATION_NAME

    override fun wrapData(data: Data): Data = data

    @Transient
    private val variables: k.b = object : k.b() {
        override fun marshaller(): e.d.a.g.t.f = VariablesMarshaller(this@Android_salePage_bff_toggleQuery)
    }

    override fun variables(): k.b = variables

    /**
     * Passes false for sendQueryDocument and true for sendOperationId, so the body identifies the
     * operation by OPERATION_ID without the query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: q): h = i.a(this, false, true, scalarTypeAdapters)

    /**
     * Same false/true flags as the override above, with q.c_3 as the adapters.
     */
    fun composeRequestBody(): h = i.a(this, false, true, q.c_3)

    override fun composeRequestBody(
        sendQueryDocument: Boolean,
        sendOperationId: Boolean,
        scalarTypeAdapters: q
    ): h = i.a(this, sendQueryDocument, sendOperationId, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: g): e.d.a.g.n<Data> = parse(source, q.c_3)

    @Throws(IOException::class)
    fun parse(byteString: h): e.d.a.g.n<Data> = parse(byteString, q.c_3)

    @Throws(IOException::class)
    fun parse(source: g, scalarTypeAdapters: q): e.d.a.g.n<Data> = v_2.b(
        source, this, scalarTypeAdapters
    )

    /**
     * Copies the bytes into a buffer and delegates to the g-based overload.
     */
    @Throws(IOException::class)
    fun parse(byteString: h, scalarTypeAdapters: q): e.d.a.g.n<Data> {
        val buffer = d()
        buffer.Z(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): n<Data> {
        return object : n<Data> {
            override fun map(responseReader: p): Data {
                return Data(responseReader)
            }
        }
    }

    data class Data(
        val remoteConfig: RemoteConfig?
    ) : k.a {

        override fun marshaller(): o {
            return object : o {
                override fun marshal(writer: t) {
                    writer.c(RESPONSE_FIELDS[0], remoteConfig?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map names the variables "shopId" and "device". These names must match
             * the $shopId and $device in QUERY_DOCUMENT and the keys VariablesMarshaller writes.
             */
            val RESPONSE_FIELDS: Array<e.d.a.g.o> = arrayOf(
                e.d.a.g.o(e.d.a.g.o.d.OBJECT, "remoteConfig", "remoteConfig", mapOf(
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
            operator fun invoke(reader: p): Data {
                val remoteConfig: RemoteConfig? = reader.c(RESPONSE_FIELDS[0]) {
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

        fun marshaller(): o {
            return object : o {
                override fun marshal(writer: t) {
                    // Fields are written in RESPONSE_FIELDS order. asAndroidRemoteConfig may be
                    // null, and the ?. call then passes null.
                    writer.f(RESPONSE_FIELDS[0], this@RemoteConfig.__typename)
                    writer.g(asAndroidRemoteConfig?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The second entry's condition lists "AndroidRemoteConfig", matching the "... on
             * AndroidRemoteConfig" spread in QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS: Array<e.d.a.g.o> = arrayOf(
                e.d.a.g.o(e.d.a.g.o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                e.d.a.g.o(e.d.a.g.o.d.FRAGMENT, "__typename", "__typename", emptyMap(), false, listOf(
                    e.d.a.g.o.e_2(Arrays.asList<String>("AndroidRemoteConfig"))
                ))
            )

            operator fun invoke(reader: p): RemoteConfig {
                // __typename is declared non-optional, so a null read throws NullPointerException
                // here. The constructor default applies only when building a RemoteConfig by hand.
                val __typename: String = reader.g(RESPONSE_FIELDS[0])!!
                // Nullable because the fragment only applies to the AndroidRemoteConfig type.
                val asAndroidRemoteConfig: AsAndroidRemoteConfig? = reader.a(RESPONSE_FIELDS[1]) {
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

        override fun marshaller(): o {
            return object : o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], this@AsAndroidRemoteConfig.__typename)
                    writer.c(RESPONSE_FIELDS[1], salePageConfig.marshaller())
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<e.d.a.g.o> = arrayOf(
                e.d.a.g.o(e.d.a.g.o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                e.d.a.g.o(e.d.a.g.o.d.OBJECT, "salePageConfig", "salePageConfig", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: p): AsAndroidRemoteConfig {
                val __typename: String = reader.g(RESPONSE_FIELDS[0])!!
                // salePageConfig is declared non-optional. A null read throws at the !! instead of
                // yielding a partial object.
                val salePageConfig: SalePageConfig = reader.c(RESPONSE_FIELDS[1]) {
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

        fun marshaller(): o {
            return object : o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], this@SalePageConfig.__typename)
                    writer.e(RESPONSE_FIELDS[1], isUsingBffSalePageApi)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<e.d.a.g.o> = arrayOf(
                e.d.a.g.o(e.d.a.g.o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                e.d.a.g.o(e.d.a.g.o.d.BOOLEAN, "isUsingBffSalePageApi", "isUsingBffSalePageApi", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: p): SalePageConfig {
                val __typename: String = reader.g(RESPONSE_FIELDS[0])!!
                // A missing or null isUsingBffSalePageApi throws NullPointerException. It never
                // defaults to false.
                val isUsingBffSalePageApi: Boolean = reader.e(RESPONSE_FIELDS[1])!!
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

        fun marshaller(): o
    }

    companion object {
        const val OPERATION_ID: String = "47a1a961060f048e8bca9bcd77c38da771ede415b282d1c45800b64b568625f5"

        /**
         * Both variables are declared non-null (Int!, Device!), matching the non-null shopId and
         * device properties.
         */
        val QUERY_DOCUMENT: String = l.a(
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

        val OPERATION_NAME: e.d.a.g.l = object : e.d.a.g.l {
            override fun name(): String = "android_salePage_bff_toggle"
        }
    }

}
