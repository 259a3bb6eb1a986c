package com.torlanix.graphql.api

import e.d.a.g.k
import e.d.a.g.l
import e.d.a.g.m
import e.d.a.g.n
import e.d.a.g.o
import e.d.a.g.q
import e.d.a.g.t.i
import e.d.a.g.t.p
import e.d.a.g.t.t
import e.d.a.g.t.v_2
import java.io.IOException
import kotlin.jvm.Transient
import w0.d
import w0.g
import w0.h

data class AppEnableStatusQuery(
    val shopId: Int,
    val osType: String
) :
    m<AppEnableStatusQuery.Data, AppEnableStatusQuery.Data, k.b> {
    @Transient
    private val variables: k.b = AppEnableStatusVariables(this)
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): k.b {
        return variables
    }

    override fun name(): l {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): e.d.a.g.t.n<Data> {
        return Data.Mapper()
    }

    /**
     * Data is returned unchanged, since both type parameters are Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    fun composeRequestBody(): h {
        // Defaults: no persisted-query mode, the full document is always included, and the default
        // scalar adapters are used.
        return composeRequestBody(false, true, q.c_3)
    }

    override fun composeRequestBody(scalarTypeAdapters: q): h {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: q
    ): h {
        return i.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: g): n<Data> {
        return parse(source, q.c_3)
    }

    @Throws(IOException::class)
    fun parse(source: g, scalarTypeAdapters: q): n<Data> {
        return v_2.b(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(byteString: h): n<Data> {
        return parse(byteString, q.c_3)
    }

    @Throws(IOException::class)
    fun parse(byteString: h, scalarTypeAdapters: q): n<Data> {
        // Copies the bytes into a buffer so the source-based parse handles both input kinds.
        val buffer = d()
        buffer.Z(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    data class Data(val appState: AppState?) : k.a {

        override fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    // The index must follow the RESPONSE_FIELDS order; the single entry is
                    // appState.
                    writer.c(RESPONSE_FIELDS[0],
                        appState?.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * The true flag marks appState as optional, matching the nullable property in Data.
             */
            private val RESPONSE_FIELDS = arrayOf(
                o(
                    o.d.OBJECT, "appState", "appState", emptyMap(), true, emptyList()
                )
            )

            fun Mapper(): e.d.a.g.t.n<Data> {
                return object : e.d.a.g.t.n<Data> {
                    override fun map(responseReader: p): Data {
                        return Data.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: p): Data {
                val appState = reader.c(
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
     * The default __typename matches the GraphQL type name. The parser always overwrites it with
     * the server's value.
     */
    data class AppState(val __typename: String = "AppState", val appEnableStatus: AppEnableStatus?) {

        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.c(RESPONSE_FIELDS[1],
                        appEnableStatus?.marshaller()
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(
                    o.d.OBJECT,
                    "appEnableStatus",
                    "appEnableStatus",
                    mapOf<String, Any?>(
                        "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                        "osType" to mapOf("kind" to "Variable", "variableName" to "osType")
                    ), true, emptyList()
                )
            )

            fun Mapper(): e.d.a.g.t.n<AppState> {
                return object : e.d.a.g.t.n<AppState> {
                    override fun map(responseReader: p): AppState {
                        return AppState.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: p): AppState {
                // __typename is declared non-null, so a response without it throws
                // NullPointerException here instead of building an AppState.
                val __typename = reader.g(
                    RESPONSE_FIELDS[0]
                )!!
                val appEnableStatus = reader.c(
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

        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.e(RESPONSE_FIELDS[1], isEnable)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.BOOLEAN, "isEnable", "isEnable", emptyMap(), true, emptyList())
            )

            fun Mapper(): e.d.a.g.t.n<AppEnableStatus> {
                return object : e.d.a.g.t.n<AppEnableStatus> {
                    override fun map(responseReader: p): AppEnableStatus {
                        return AppEnableStatus.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: p): AppEnableStatus {
                val __typename = reader.g(
                    RESPONSE_FIELDS[0]
                )!!
                // isEnable is nullable, so null means the server sent no value, which is distinct
                // from false.
                val isEnable = reader.e(RESPONSE_FIELDS[1])
                return AppEnableStatus(__typename, isEnable)
            }
        }
    }

    companion object {
        /**
         * Fixed operation id returned by operationId(); keep it in step with QUERY_DOCUMENT, which
         * it stands for.
         */
        const val OPERATION_ID = "b8ff9200738cc9b4bd362b867a01acdc06fbbb1466df6b0f663ea611e625e680"
        /**
         * The variable names $shopId and $osType must match the keys written by the variables
         * marshaller. The selected fields must match the RESPONSE_FIELDS arrays below.
         */
        val QUERY_DOCUMENT: String =
            e.d.a.g.t.l.a("query appEnableStatus(\$shopId: Int!, \$osType: String!) {\n" + "  appState {\n" + "    __typename\n" + "    appEnableStatus(shopId: \$shopId, osType: \$osType) {\n" + "      __typename\n" + "      isEnable\n" + "    }\n" + "  }\n" + "}")
        val OPERATION_NAME: l = object : l {
            override fun name(): String {
                return "appEnableStatus"
            }
        }
    }
}

// Variables of the query; written out by AppEnableStatusQueryVariablesMarshaller.
class AppEnableStatusVariables(val query: AppEnableStatusQuery) : k.b() {
    override fun marshaller(): e.d.a.g.t.f {
        return AppEnableStatusQueryVariablesMarshaller(this)
    }
}
