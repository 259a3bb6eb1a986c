/*
 * Defines a GraphQL query that fetches, for one shop id, the message and version entries under
 * welcomePage.forcedLogoutVersionList, and maps the JSON response into nested data classes.
 * Parsing goes from parse through SimpleOperationResponseParser into responseFieldMapper, which
 * starts at Data.invoke and then descends through WelcomePage, ForcedLogoutVersionList and
 * VersionList. Each class's marshaller walks the same tree back out to a ResponseWriter. The
 * single shopId value is exposed twice, through valueMap and through VariablesMarshaller, and each
 * nested class reads and writes its fields by the same RESPONSE_FIELDS indices.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * Data is both the raw and the wrapped result type, so wrapData passes it through unchanged.
 * Equality and hashing cover only shopId, because variables is declared in the body rather than in
 * the constructor.
 */
data class AppForcedLogoutVersionListQuery(val shopId: Int) : Query<AppForcedLogoutVersionListQuery.Data, AppForcedLogoutVersionListQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writing is delegated to VariablesMarshaller, which reads shopId back from this query
        // instance.
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@AppForcedLogoutVersionListQuery)

        // The key must equal the $shopId name in QUERY_DOCUMENT and the key that
        // VariablesMarshaller writes, so a rename has to touch all three places.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@AppForcedLogoutVersionListQuery.shopId)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Builds a new mapper on each call that reads from the root Data object; it behaves the
        // same as Data.Mapper().
        return ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }
    }

    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Passes this query so the parser can use responseFieldMapper to turn the JSON into Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into an okio Buffer so that both the byte and the stream inputs go
        // through the single BufferedSource parse path.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Both no-adapter overloads fall back to the default adapter set ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Defaults send the full query document (withQueryDocument = true) and turn off automatic
        // persisted queries. The no-argument overload also fixes the adapters to DEFAULT.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(val welcomePage: WelcomePage?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When welcomePage is null, a null marshaller is passed and the field is
                    // written as null. Index 0 is the only entry in RESPONSE_FIELDS.
                    writer.writeObject(RESPONSE_FIELDS[0], welcomePage?.marshaller())
                }
            }
        }

        companion object {
            /**
             * An optional (nullable) object field with no arguments, whose response key is the
             * same as its schema name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("welcomePage", "welcomePage", emptyMap(), true, emptyList()))

            fun invoke(reader: ResponseReader): Data {
                // The lambda builds a WelcomePage only when an object is present; otherwise
                // welcomePage stays null.
                return Data(welcomePage = reader.readObject(RESPONSE_FIELDS[0]) { welcomePage -> WelcomePage.invoke(welcomePage) })
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                responseReader ->
                Data.invoke(responseReader)
            }
        }
    }

    data class WelcomePage(
        val __typename: String = "WelcomePage",
        val forcedLogoutVersionList: ForcedLogoutVersionList?
    ) {
        /**
         * The write order matches the RESPONSE_FIELDS indices that invoke reads, 0 then 1.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], forcedLogoutVersionList?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map records that the shopId argument of forcedLogoutVersionList comes
             * from the operation variable shopId. __typename is non-optional, while the wrapper
             * object is optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("forcedLogoutVersionList", "forcedLogoutVersionList", mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")), true, emptyList())
            )

            /**
             * __typename is read with !!, so a response without it throws NullPointerException
             * instead of producing a WelcomePage. The constructor default applies only when the
             * class is built directly.
             */
            fun invoke(reader: ResponseReader): WelcomePage {
                return WelcomePage(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    forcedLogoutVersionList = reader.readObject(RESPONSE_FIELDS[1]) { forcedLogoutVersionList -> ForcedLogoutVersionList.invoke(forcedLogoutVersionList) }
                )
            }

            fun Mapper(): ResponseFieldMapper<WelcomePage> = ResponseFieldMapper.invoke {
                responseReader ->
                WelcomePage.invoke(responseReader)
            }
        }
    }

    /**
     * A nullable list of nullable entries: the list itself or any single element may be null.
     */
    data class ForcedLogoutVersionList(
        val __typename: String = "ForcedLogoutVersionList",
        val versionList: List<VersionList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // If versionList is null, list?.forEach writes no items. A null element still
                    // writes a null object, so the positions of the other elements are kept.
                    writer.writeList(RESPONSE_FIELDS[1], versionList) { list, listItemWriter ->
                        list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forList("versionList", "versionList", emptyMap(), true, emptyList())
            )

            /**
             * Each array element is mapped through VersionList.invoke. The element type
             * VersionList? lets null entries stay in place instead of being dropped.
             */
            fun invoke(reader: ResponseReader): ForcedLogoutVersionList {
                return ForcedLogoutVersionList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    versionList = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject { item -> VersionList.invoke(item) }
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<ForcedLogoutVersionList> = ResponseFieldMapper.invoke {
                responseReader ->
                ForcedLogoutVersionList.invoke(responseReader)
            }
        }
    }

    /**
     * The default __typename "LogoutVersion" differs from the class name and is used only when the
     * class is built directly, since invoke always takes the value from the server. message and
     * version may each be null on their own.
     */
    data class VersionList(
        val __typename: String = "LogoutVersion",
        val message: String?,
        val version: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], message)
                    writer.writeString(RESPONSE_FIELDS[2], version)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("message", "message", emptyMap(), true, emptyList()),
                ResponseField.forString("version", "version", emptyMap(), true, emptyList())
            )

            /**
             * Only __typename is forced non-null. For example, an entry with version "1.2" and no
             * message yields message = null and version = "1.2".
             */
            fun invoke(reader: ResponseReader): VersionList {
                return VersionList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1]),
                    version = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<VersionList> = ResponseFieldMapper.invoke {
                responseReader ->
                VersionList.invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Kept as a constant, so operationId() returns the same value for every instance whatever
         * its shopId.
         */
        const val OPERATION_ID: String =
            "6c11bbcaf8164ccd135fd16a8dbba6e854ae642ea4952bcbbf738d28f88971ad"
        /**
         * The \$ escapes stop Kotlin string templating so the GraphQL text keeps $shopId. minify
         * runs once, when the companion object is initialised.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

        /**
         * Matches the operation name declared after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "appForcedLogoutVersionList"
            }
        }
    }
}
