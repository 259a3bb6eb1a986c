/*
 * Defines the parameterless GraphQL query loginState for the Apollo runtime and maps its JSON
 * result into three nested data classes: Data, WelcomePage and LoginMemberStatus. The parse
 * overloads all end in SimpleOperationResponseParser, which calls back into responseFieldMapper.
 * From there, each level's companion invoke reads its fields by position in its own
 * RESPONSE_FIELDS array. The marshaller methods walk the same tree the other way and write fields
 * with the same descriptors. Reads and writes use fixed indexes, so the order of each array must
 * match both.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class LoginStateQuery : Query<LoginStateQuery.Data, LoginStateQuery.Data, Operation.Variables> {
    /**
     * A fixed identifier for this operation that the request body composer can include when
     * persisted queries are enabled.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The query takes no arguments, so the request carries an empty variables object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters)

    /**
     * This overload never uses persisted queries and always sends the full query text. The
     * no-argument overload above uses it with the default scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            false,
            true,
            scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so that byte input and stream input share the
        // BufferedSource parser below.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The parser reads the JSON, builds Data through responseFieldMapper and collects any GraphQL
     * errors into the returned Response.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    data class Data(
        val welcomePage: WelcomePage?
    ) : Operation.Data {
        // A null welcomePage is written as a null object value, so Data(null) round-trips.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], welcomePage?.marshaller()) }

        companion object {
            /**
             * The index 0 used by the marshaller and by invoke both refer to this single entry.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(responseName = "welcomePage",
                            fieldName = "welcomePage",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList())
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data.invoke(responseReader)
            }

            operator fun invoke(reader: ResponseReader): Data {
                // welcomePage is optional, so readObject yields null for an absent or null field
                // and calls the lambda only for an actual object.
                return Data(reader.readObject<WelcomePage>(RESPONSE_FIELDS[0]) { reader ->
                    WelcomePage.invoke(reader)
                })
            }
        }
    }

    /**
     * The __typename default applies only to direct construction, because invoke always passes the
     * value read from the response.
     */
    data class WelcomePage(
        val __typename: String = "WelcomePage",
        val loginMemberStatus: LoginMemberStatus?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@WelcomePage.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@WelcomePage.loginMemberStatus?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()),
                    ResponseField.forObject(responseName = "loginMemberStatus",
                            fieldName = "loginMemberStatus",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList())
            )

            fun Mapper(): ResponseFieldMapper<WelcomePage> = ResponseFieldMapper { responseReader ->
                WelcomePage.invoke(responseReader)
            }

            /**
             * __typename is declared non-optional, so the !! raises an exception rather than
             * building a WelcomePage when the response lacks it. loginMemberStatus may be null.
             */
            operator fun invoke(reader: ResponseReader): WelcomePage = WelcomePage(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject<LoginMemberStatus>(RESPONSE_FIELDS[1]) { reader ->
                        LoginMemberStatus(reader)
                    })
        }
    }

    data class LoginMemberStatus(
        val __typename: String = "LoginMemberStatus",
        val status: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@LoginMemberStatus.__typename)
            // status is optional, so a null value is written as JSON null instead of being
            // skipped.
            writer.writeString(RESPONSE_FIELDS[1], this@LoginMemberStatus.status)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()),
                    ResponseField.forString(responseName = "status",
                            fieldName = "status",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList())
            )

            fun Mapper(): ResponseFieldMapper<LoginMemberStatus> = ResponseFieldMapper { responseReader ->
                LoginMemberStatus.invoke(responseReader)
            }

            /**
             * The __typename read is at index 0 and status at index 1. Swapping entries in
             * RESPONSE_FIELDS would swap which JSON key fills each property.
             */
            operator fun invoke(reader: ResponseReader): LoginMemberStatus = LoginMemberStatus(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]))
        }
    }

    companion object {
        const val OPERATION_ID: String = "bb6d791442b258212c6342669890e2cb65a7f78e3b087b618ed121e5e1141022"

        /**
         * The minifier collapses the indented text into compact form once, when the companion
         * loads. The operation name inside it must stay equal to the one returned by
         * OPERATION_NAME.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query loginState {
  welcomePage {
    __typename
    loginMemberStatus {
      __typename
      status
    }
  }
}""")

        /**
         * Returns the same name, loginState, that the query document declares.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "loginState"
        }
    }
}
