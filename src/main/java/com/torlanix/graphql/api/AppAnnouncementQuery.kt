/*
 * Sends a GraphQL query that passes a shop id, platform, app version and OS version, and reads
 * back the announcement actions nested under welcomePage. It uses the Apollo runtime. The query
 * object holds the four inputs, and its variables object exposes them both as a map and through a
 * marshaller. OperationRequestBodyComposer builds request bodies from this object.
 * SimpleOperationResponseParser parses replies through responseFieldMapper, which builds Data,
 * then WelcomePage, then AppAnnouncementList, then each Action from nested readers. In each nested
 * class, the RESPONSE_FIELDS array sets the index order that both its reader and its marshaller
 * rely on.
 */
package com.torlanix.graphql.api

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
 * As a data class, equality, hashCode and copy use only the four constructor properties, so two
 * queries with the same inputs compare equal.
 */
data class AppAnnouncementQuery(val shopId: Int, val platform: String, val appVersion: String, val osVersion: String) : Query<AppAnnouncementQuery.Data, AppAnnouncementQuery.Data, Operation.Variables> {
    /**
     * Java serialization skips this field, and it is outside the primary constructor, so it plays
     * no part in equality either.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the $-variable names in QUERY_DOCUMENT and the variableName entries
        // in WelcomePage's argument map, so renaming one means renaming all three.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["shopId"] = this@AppAnnouncementQuery.shopId
            this["platform"] = this@AppAnnouncementQuery.platform
            this["appVersion"] = this@AppAnnouncementQuery.appVersion
            this["osVersion"] = this@AppAnnouncementQuery.osVersion
        }

        // shopId is written as an Int to match its Int! declaration in the document, and the other
        // three are written as strings to match String!.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeInt("shopId", this@AppAnnouncementQuery.shopId)
            writer.writeString("platform", this@AppAnnouncementQuery.platform)
            writer.writeString("appVersion", this@AppAnnouncementQuery.appVersion)
            writer.writeString("osVersion", this@AppAnnouncementQuery.osVersion)
        }
    }

    /**
     * Returns the same literal as OPERATION_ID, so the two must be kept equal.
     */
    override fun operationId() = """cf5f53724476833f071b0cc470c9ea14965b2b2cfbd4591c9f9b4fb3d610c08a"""

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data and the wrapped type are the same class here, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    /**
     * Passing false and true means the body carries the full query document rather than relying on
     * automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Behaves the same as the overload above, but with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Every parse overload ends in SimpleOperationResponseParser, and ScalarTypeAdapters.DEFAULT
     * is filled in when no adapters are given.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Writes the bytes into an okio Buffer so that they can be read as a BufferedSource by the
        // overload below.
        val source = Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    data class Data(val welcomePage: WelcomePage?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], welcomePage?.marshaller()) }

        companion object {
            /**
             * The arguments are the response name, the field name, no arguments, optional set to
             * true, and no conditions, so welcomePage may be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("welcomePage", "welcomePage", null, true, null)
            )

            /**
             * readObject hands a nested reader to WelcomePage; if the field is null, welcomePage
             * is null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(welcomePage = reader.readObject<WelcomePage>(RESPONSE_FIELDS[0]) { reader -> WelcomePage(reader) })

            /**
             * Builds Data the same way responseFieldMapper does.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * The default __typename applies only when the class is built by hand, because invoke always
     * passes the value it reads.
     */
    data class WelcomePage(val __typename: String = "WelcomePage", val appAnnouncementList: AppAnnouncementList?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], appAnnouncementList?.marshaller())
        }

        companion object {
            /**
             * Each argument names a query variable instead of a literal, so at run time the values
             * come from variables().
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("appAnnouncementList", "appAnnouncementList", mapOf<String, Any>(Pair("shopId", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName", "shopId"))), Pair("platform", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName", "platform"))), Pair("appVersion", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName", "appVersion"))), Pair("osVersion", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName", "osVersion")))), true, null)
            )

            /**
             * __typename is declared non-optional, so a reply without it ends in a
             * NullPointerException at !!.
             */
            operator fun invoke(reader: ResponseReader): WelcomePage = WelcomePage(__typename = reader.readString(RESPONSE_FIELDS[0])!!, appAnnouncementList = reader.readObject<AppAnnouncementList>(RESPONSE_FIELDS[1]) { reader -> AppAnnouncementList(reader) })

            fun Mapper(): ResponseFieldMapper<WelcomePage> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    data class AppAnnouncementList(val __typename: String = "AppAnnouncementList", val actions: List<Action?>?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // If actions is null, forEach is skipped; a null element writes a null marshaller,
            // which keeps its place in the list.
            writer.writeList(RESPONSE_FIELDS[1], actions) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("actions", "actions", null, true, null)
            )

            /**
             * Each list element is read as an object, and null elements stay null, which is why
             * the type is List<Action?>.
             */
            operator fun invoke(reader: ResponseReader): AppAnnouncementList = AppAnnouncementList(__typename = reader.readString(RESPONSE_FIELDS[0])!!, actions = reader.readList<Action>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Action> { reader -> Action(reader) } })

            fun Mapper(): ResponseFieldMapper<AppAnnouncementList> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Every field except __typename is declared optional, so a caller must handle null for code,
     * message, announcementId and frequency.
     */
    data class Action(val __typename: String = "AnnouncementAction", val code: String?, val message: String?, val announcementId: Int?, val frequency: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], code)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeInt(RESPONSE_FIELDS[3], announcementId)
            writer.writeString(RESPONSE_FIELDS[4], frequency)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("code", "code", null, true, null), ResponseField.forString("message", "message", null, true, null), ResponseField.forInt("announcementId", "announcementId", null, true, null), ResponseField.forString("frequency", "frequency", null, true, null)
            )

            /**
             * Each read uses the RESPONSE_FIELDS entry at the same index that the marshaller above
             * writes with.
             */
            operator fun invoke(reader: ResponseReader): Action = Action(__typename = reader.readString(RESPONSE_FIELDS[0])!!, code = reader.readString(RESPONSE_FIELDS[1]), message = reader.readString(RESPONSE_FIELDS[2]), announcementId = reader.readInt(RESPONSE_FIELDS[3]), frequency = reader.readString(RESPONSE_FIELDS[4]))

            fun Mapper(): ResponseFieldMapper<Action> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    companion object {
        /**
         * The value is a fixed identifier for this operation and must equal what operationId()
         * returns.
         */
        const val OPERATION_ID: String = "cf5f53724476833f071b0cc470c9ea14965b2b2cfbd4591c9f9b4fb3d610c08a"

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name that follows the query keyword in QUERY_DOCUMENT.
            override fun name(): String = "appAnnouncement"
        }

        /**
         * ${'$'} yields a literal dollar sign, so the raw string keeps $shopId and the others as
         * GraphQL variables instead of Kotlin templates. The minifier then compacts the text once,
         * when the companion object is loaded.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query appAnnouncement(${'$'}shopId: Int!, ${'$'}platform: String!, ${'$'}appVersion: String!, ${'$'}osVersion: String!) {
          welcomePage {
            __typename
            appAnnouncementList(shopId: ${'$'}shopId, platform: ${'$'}platform, appVersion: ${'$'}appVersion, osVersion: ${'$'}osVersion) {
              __typename
              actions {
                __typename
                code
                message
                announcementId
                frequency
              }
            }
          }
        }
        """.trimIndent())
    }
}
