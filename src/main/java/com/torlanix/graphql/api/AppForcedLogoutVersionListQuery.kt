package com.torlanix.graphql.api

import e.d.a.g.k
import e.d.a.g.m
import e.d.a.g.o
import e.d.a.g.q
import e.d.a.g.t.f
import e.d.a.g.t.i
import e.d.a.g.t.l
import e.d.a.g.t.n
import e.d.a.g.t.p
import e.d.a.g.t.t
import e.d.a.g.t.v_2
import java.io.IOException
import w0.d
import w0.g
import w0.h

/**
 * Query keyed only by shopId, so two instances with the same shop compare equal. Data is both the
 * parsed and the wrapped result type.
 */
data class AppForcedLogoutVersionListQuery(val shopId: Int) : m<AppForcedLogoutVersionListQuery.Data, AppForcedLogoutVersionListQuery.Data, k.b> {
    /**
     * Not serialized with the query. It is derived from shopId through VariablesMarshaller.
     */
    @Transient
    private val variables: k.b = object : k.b() {
        override fun marshaller(): f = VariablesMarshaller(this@AppForcedLogoutVersionListQuery)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): k.b = variables

    override fun responseFieldMapper(): n<Data> {
        return n.invoke { responseReader -> Data.invoke(responseReader) }
    }

    /**
     * Data needs no wrapping, so the parsed value is returned as is, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): e.d.a.g.l = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: g, scalarTypeAdapters: q): e.d.a.g.n<Data> {
        return v_2.b(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: h, scalarTypeAdapters: q): e.d.a.g.n<Data> {
        // The byte string is copied into a buffer so it can share the source-based parse path.
        val buffer = d()
        buffer.Z(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Both no-adapter overloads fall back to the default adapter set q.c_3.
     */
    @Throws(IOException::class)
    override fun parse(source: g): e.d.a.g.n<Data> = parse(source, q.c_3)

    @Throws(IOException::class)
    override fun parse(byteString: h): e.d.a.g.n<Data> = parse(byteString, q.c_3)

    override fun composeRequestBody(scalarTypeAdapters: q): h {
        // Sends the full query document and disables auto-persisted queries.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): h = i.a(this, false, true, q.c_3)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: q): h {
        return i.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(val welcomePage: WelcomePage?) : k.a {
        override fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    // A null welcomePage is written as an explicit null, because the field is
                    // declared nullable.
                    writer.c(RESPONSE_FIELDS[0], welcomePage?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Index order is shared by invoke and marshaller. Reordering entries breaks both
             * reading and writing.
             */
            private val RESPONSE_FIELDS: Array<o> = arrayOf(o(o.d.OBJECT, "welcomePage", "welcomePage", emptyMap(), true, emptyList()))

            fun invoke(reader: p): Data {
                return Data(welcomePage = reader.c(RESPONSE_FIELDS[0]) { welcomePage -> WelcomePage.invoke(welcomePage) })
            }

            fun Mapper(): n<Data> = n.invoke {
                responseReader ->
                Data.invoke(responseReader)
            }
        }
    }

    data class WelcomePage(
        val __typename: String = "WelcomePage",
        val forcedLogoutVersionList: ForcedLogoutVersionList?
    ) {
        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.c(RESPONSE_FIELDS[1], forcedLogoutVersionList?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.OBJECT, "forcedLogoutVersionList", "forcedLogoutVersionList", mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")), true, emptyList())
            )

            fun invoke(reader: p): WelcomePage {
                return WelcomePage(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    forcedLogoutVersionList = reader.c(RESPONSE_FIELDS[1]) { forcedLogoutVersionList -> ForcedLogoutVersionList.invoke(forcedLogoutVersionList) }
                )
            }

            fun Mapper(): n<WelcomePage> = n.invoke {
                responseReader ->
                WelcomePage.invoke(responseReader)
            }
        }
    }

    data class ForcedLogoutVersionList(
        val __typename: String = "ForcedLogoutVersionList",
        val versionList: List<VersionList?>?
    ) {
        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    // A null list is written as null. Null items stay as null entries, so
                    // positions are kept.
                    writer.d(RESPONSE_FIELDS[1], versionList) { list, listItemWriter ->
                        list?.forEach { listItem -> listItemWriter.d(listItem?.marshaller()) }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.LIST, "versionList", "versionList", emptyMap(), true, emptyList())
            )

            fun invoke(reader: p): ForcedLogoutVersionList {
                return ForcedLogoutVersionList(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    versionList = reader.h(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.b { item -> VersionList.invoke(item) }
                    }
                )
            }

            fun Mapper(): n<ForcedLogoutVersionList> = n.invoke {
                responseReader ->
                ForcedLogoutVersionList.invoke(responseReader)
            }
        }
    }

    data class VersionList(
        val __typename: String = "LogoutVersion",
        val message: String?,
        val version: String?
    ) {
        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.f(RESPONSE_FIELDS[1], message)
                    writer.f(RESPONSE_FIELDS[2], version)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.STRING, "message", "message", emptyMap(), true, emptyList()),
                o(o.d.STRING, "version", "version", emptyMap(), true, emptyList())
            )

            fun invoke(reader: p): VersionList {
                return VersionList(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    message = reader.g(RESPONSE_FIELDS[1]),
                    version = reader.g(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): n<VersionList> = n.invoke {
                responseReader ->
                VersionList.invoke(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "6c11bbcaf8164ccd135fd16a8dbba6e854ae642ea4952bcbbf738d28f88971ad"
        /**
         * The declared type Int! means shopId is always sent as a value, never omitted.
         */
        val QUERY_DOCUMENT: String = l.a(
            "query appForcedLogoutVersionList(\$shopId: Int!) {\n" +
                "  welcomePage {\n" +
                "    __typename\n" +
                "    forcedLogoutVersionList(shopId:\$shopId) {\n" +
                "      __typename\n" +
                "      versionList {\n" +
                "        __typename\n" +
                "        message\n" +
                "        version\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: e.d.a.g.l = object : e.d.a.g.l {
            override fun name(): String {
                // Must equal the operation name in QUERY_DOCUMENT.
                return "appForcedLogoutVersionList"
            }
        }
    }
}
