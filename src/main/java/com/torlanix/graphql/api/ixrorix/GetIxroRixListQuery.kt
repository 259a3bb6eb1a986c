/*
 * Defines a GraphQL query that reads a shop's board module, its boards, each board's page of works
 * with their resized images, and the works' paging counts, together with the request and response
 * plumbing Apollo calls. A caller builds it with a required shopId and three optional Input
 * values. variables() exposes them both as a map and through IxroRixVariablesMarshaller, and
 * composeRequestBody sends them with QUERY_DOCUMENT. Every parse overload ends in
 * SimpleOperationResponseParser, which starts from Data.Mapper. Each nested type's companion
 * invoke then reads its fields by index from its RESPONSE_FIELDS and builds the next level down,
 * from Data to BoardModule, BoardContent, Board, WorkContent and then Work, ResizedMainImages and
 * Paging. Each type's marshaller writes the same fields back using the same indexes.
 */
package com.torlanix.graphql.api.ixrorix

import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Collections
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * Request variables mirror QUERY_DOCUMENT: shopId is required there (Int!), the other three are
 * optional. IxroRixVariablesMarshaller writes an optional one only when its `defined` flag is set.
 */
data class GetIxroRixListQuery(
    val shopId: Int,
    val boardPagingOpts: Input<PagingInput> = Input.absent(),
    val workPagingOpts: Input<PagingInput> = Input.absent(),
    val workFilters: Input<List<WorkFilterInput?>> = Input.absent()
) : Query<GetIxroRixListQuery.Data, GetIxroRixListQuery.Data, Operation.Variables> {

    /**
     * name(), queryDocument() and operationId() return the companion constants.
     * responseFieldMapper() returns a fresh Data.Mapper on each call, and the response parser
     * builds Data from the top-level fields through it.
     */
    override fun name(): OperationName = OPERATION_NAME
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()
    override fun variables(): Operation.Variables = variables
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The variables are written through the marshaller in the other file, which applies the
        // same defined-flag rule as valueMap below.
        override fun marshaller(): InputFieldMarshaller = IxroRixVariablesMarshaller(this@GetIxroRixListQuery)

        // Builds a new map on every call from the query's current values. shopId is always
        // present. Each optional name is added only when its Input is defined, and a defined Input
        // holding null adds the key with a null value. Example: GetIxroRixListQuery(7) gives
        // {shopId=7}, and with workPagingOpts defined as p it gives {shopId=7, workPagingOpts=p}.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["shopId"] = this@GetIxroRixListQuery.shopId
            if (this@GetIxroRixListQuery.boardPagingOpts.defined) {
                this["boardPagingOpts"] = this@GetIxroRixListQuery.boardPagingOpts.value
            }
            if (this@GetIxroRixListQuery.workPagingOpts.defined) {
                this["workPagingOpts"] = this@GetIxroRixListQuery.workPagingOpts.value
            }
            if (this@GetIxroRixListQuery.workFilters.defined) {
                this["workFilters"] = this@GetIxroRixListQuery.workFilters.value
            }
        }
    }

    /**
     * These constants are shared by every instance, and QUERY_DOCUMENT is minified only once, when
     * the companion is initialized.
     */
    companion object {
        /**
         * name() returns this, and it matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getIxroRixList"
            }
        }

        /**
         * The variable names declared here must match the argument maps in Data, BoardModule and
         * Board and the names written by IxroRixVariablesMarshaller. The field argument
         * workPaging is bound to the variable workPagingOpts, and boardPaging to boardPagingOpts.
         * The uneven indentation before some `|` does no harm, since trimMargin drops all
         * whitespace up to the margin.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query getIxroRixList(${'$'}shopId: Int!, ${'$'}boardPagingOpts: PagingInput, ${'$'}workPagingOpts: PagingInput, ${'$'}workFilters: [WorkFilterInput]) {
        |  boardModule(shopId: ${'$'}shopId) {
        |    __typename
        |    boardContent(boardPaging: ${'$'}boardPagingOpts) {
        |      __typename
        |      boards {
        |        __typename
        |        workContent(workFilters: ${'$'}workFilters, workPaging: ${'$'}workPagingOpts) {
        |          __typename
        |          works {
        |            __typename
        |            workId
        |            primaryId
        |            primaryTitle
        |            secondaryId
        |            secondaryTitle
        |            information
        |            resizedMainImages {
        |              __typename
        |              s
        |              m
        |              l
        |              origin
        |            }
        |          }
        |          paging {
        |            __typename
        |            next
        |            length
        |            totalLength
            |          }
            |        }
        |      }
        |    }
        |  }
        |}
            """.trimMargin()
        )

        /**
         * operationId() returns this fixed string unchanged. Nothing here computes it from
         * QUERY_DOCUMENT, so editing the document does not update it.
         */
        const val OPERATION_ID: String =
            "96ab154f86e1b726f899715924e613bcbff73274b220af433741eac6e185bac3"
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the parsed type and the wrapped type, so wrapping returns its argument as is,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false and true as the two flags, the same pair the no-argument overload uses. It
        // differs from that overload only in taking the scalar adapters from the caller.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(includeOptimistic: Boolean, includeTypename: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes includeOptimistic and includeTypename straight through, in that order, as the
        // composer's second and third arguments.
        return OperationRequestBodyComposer.compose(this, includeOptimistic, includeTypename, scalarTypeAdapters)
    }

    /**
     * The same as the three-argument overload, with ScalarTypeAdapters.DEFAULT as the scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource) : Response<Data> {
        // Every parse overload ends in the two-argument BufferedSource version, and the
        // one-argument overloads supply ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser builds Data through this operation's responseFieldMapper(), so the nested
        // companion invoke functions run from Data down to Work.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new okio Buffer, so the ByteString overloads share the
        // BufferedSource path.
        return parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString) : Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Paging counts for one WorkContent. All four properties are non-null, so invoke below throws
     * a NullPointerException when the response leaves any of them null or out.
     */
    data class Paging(
        val __typename: String = "Paging",
        val next: Int,
        val length: Int,
        val totalLength: Int
    ) {
        companion object {
            /**
             * Each field's position in this array is the index that invoke and marshaller use, so
             * reordering or inserting entries means updating both. The fourth argument, false,
             * marks every field here as required.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("next", "next", emptyMap(), false, emptyList()),
                ResponseField.forInt("length", "length", emptyMap(), false, emptyList()),
                ResponseField.forInt("totalLength", "totalLength", emptyMap(), false, emptyList())
            )

            /**
             * Returns a new mapper on each call, and map defers to invoke below. No constructor
             * takes a ResponseReader, so Paging(responseReader) resolves to the companion's
             * invoke.
             */
            fun Mapper() : ResponseFieldMapper<Paging> {
                return object : ResponseFieldMapper<Paging> {
                    override fun map(responseReader: ResponseReader): Paging {
                        return Paging(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): Paging {
                return Paging(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    next = reader.readInt(RESPONSE_FIELDS[1])!!,
                    length = reader.readInt(RESPONSE_FIELDS[2])!!,
                    totalLength = reader.readInt(RESPONSE_FIELDS[3])!!
                )
            }
        }

        /**
         * Writes the four fields back in array order. WorkContent's marshaller calls this when
         * paging is present.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], next)
                    writer.writeInt(RESPONSE_FIELDS[2], length)
                    writer.writeInt(RESPONSE_FIELDS[3], totalLength)
                }
            }
        }
    }

    /**
     * Represent a resized main image
     */
    data class ResizedMainImages(
        val __typename: String = "ResizedMainImage",
        /**
         * Small image
         */
        val s: String?,
        /**
         * Medium image
         */
        val m: String?,
        /**
         * Large image
         */
        val l: String?,
        /**
         * Original image
         */
        val origin: String?
    ) {
        companion object {
            /**
             * Only __typename is required. The four size fields are flagged optional, so invoke
             * reads them without !! and a missing size stays null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("s", "s", emptyMap(), true, emptyList()),
                ResponseField.forString("m", "m", emptyMap(), true, emptyList()),
                ResponseField.forString("l", "l", emptyMap(), true, emptyList()),
                ResponseField.forString("origin", "origin", emptyMap(), true, emptyList())
            )

            fun Mapper() : ResponseFieldMapper<ResizedMainImages> {
                return object : ResponseFieldMapper<ResizedMainImages> {
                    override fun map(responseReader: ResponseReader): ResizedMainImages {
                        return ResizedMainImages(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): ResizedMainImages {
                return ResizedMainImages(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    s = reader.readString(RESPONSE_FIELDS[1]),
                    m = reader.readString(RESPONSE_FIELDS[2]),
                    l = reader.readString(RESPONSE_FIELDS[3]),
                    origin = reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Null sizes are handed to the writer as null rather than skipped.
                    writer.writeString(RESPONSE_FIELDS[1], s)
                    writer.writeString(RESPONSE_FIELDS[2], m)
                    writer.writeString(RESPONSE_FIELDS[3], l)
                    writer.writeString(RESPONSE_FIELDS[4], origin)
                }
            }
        }
    }

    /**
     * A record of a single work
     */
    data class Work(
        val __typename: String = "BoardWork",
        val workId: String?,
        val primaryId: String?,
        val primaryTitle: String?,
        val secondaryId: String?,
        val secondaryTitle: String?,
        val information: String?,
        val resizedMainImages: ResizedMainImages?
    ) {
        companion object {
            /**
             * Index 7 is the only object field. Every entry except __typename is flagged optional,
             * matching the nullable properties.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("workId", "workId", emptyMap(), true, emptyList()),
                ResponseField.forString("primaryId", "primaryId", emptyMap(), true, emptyList()),
                ResponseField.forString("primaryTitle", "primaryTitle", emptyMap(), true, emptyList()),
                ResponseField.forString("secondaryId", "secondaryId", emptyMap(), true, emptyList()),
                ResponseField.forString("secondaryTitle", "secondaryTitle", emptyMap(), true,
                    emptyList()),
                ResponseField.forString("information", "information", emptyMap(), true, emptyList()),
                ResponseField.forObject("resizedMainImages", "resizedMainImages", emptyMap(), true,
                    emptyList())
            )

            fun Mapper() : ResponseFieldMapper<Work> {
                return object : ResponseFieldMapper<Work> {
                    override fun map(responseReader: ResponseReader): Work {
                        return Work(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): Work {
                // Reads the eight fields in array order, and __typename is the only one forced
                // non-null.
                return Work(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    workId = reader.readString(RESPONSE_FIELDS[1]),
                    primaryId = reader.readString(RESPONSE_FIELDS[2]),
                    primaryTitle = reader.readString(RESPONSE_FIELDS[3]),
                    secondaryId = reader.readString(RESPONSE_FIELDS[4]),
                    secondaryTitle = reader.readString(RESPONSE_FIELDS[5]),
                    information = reader.readString(RESPONSE_FIELDS[6]),
                    resizedMainImages = reader.readObject(RESPONSE_FIELDS[7]) {
                        // The lambda receives a reader on the nested object. When
                        // resizedMainImages is null in the response, the lambda does not run and
                        // the property stays null.
                        ResizedMainImages(it)
                    }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], workId)
                    writer.writeString(RESPONSE_FIELDS[2], primaryId)
                    writer.writeString(RESPONSE_FIELDS[3], primaryTitle)
                    writer.writeString(RESPONSE_FIELDS[4], secondaryId)
                    writer.writeString(RESPONSE_FIELDS[5], secondaryTitle)
                    writer.writeString(RESPONSE_FIELDS[6], information)
                    // A null image gives a null marshaller, which writeObject receives as the
                    // field's value.
                    writer.writeObject(RESPONSE_FIELDS[7], resizedMainImages?.marshaller())
                }
            }
        }
    }

    /**
     * An aggregation of works
     */
    data class WorkContent(
        val __typename: String = "WorkContent",
        val works: List<Work?>?,
        val paging: Paging?
    ) {
        companion object {
            /**
             * works is read as a list and paging as an object, and both may be null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forList("works", "works", emptyMap(), true, emptyList()),
                ResponseField.forObject("paging", "paging", emptyMap(), true, emptyList())
            )

            fun Mapper() : ResponseFieldMapper<WorkContent> {
                return object : ResponseFieldMapper<WorkContent> {
                    override fun map(responseReader: ResponseReader): WorkContent {
                        return WorkContent(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): WorkContent {
                return WorkContent(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    works = reader.readList<Work>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Work> {
                            Work(it)
                        }
                    },
                    paging = reader.readObject(RESPONSE_FIELDS[2]) {
                        Paging(it)
                    }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeList(RESPONSE_FIELDS[1], works) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.writeObject(it?.marshaller())
                        }
                    }
                    writer.writeObject(RESPONSE_FIELDS[2], paging?.marshaller())
                }
            }
        }
    }

    /**
     * A record of a single board
     */
    data class Board(
        val __typename: String = "Board",
        val workContent: WorkContent?
    ) {
        companion object {
            /**
             * The argument map binds field arguments to query variables by name. workFilters maps
             * to workFilters, and workPaging maps to workPagingOpts. Changing a variable name here
             * without changing QUERY_DOCUMENT and IxroRixVariablesMarshaller breaks the
             * binding.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("workContent", "workContent",
                    mapOf<String, Any>(
                        "workFilters" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "workFilters"
                        ),
                        "workPaging" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "workPagingOpts"
                        )
                    ), true, emptyList())
            )

            fun Mapper() : ResponseFieldMapper<Board> {
                return object : ResponseFieldMapper<Board> {
                    override fun map(responseReader: ResponseReader): Board {
                        return Board(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): Board {
                return Board(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    workContent = reader.readObject(RESPONSE_FIELDS[1]) {
                        // Builds the nested WorkContent, which in turn builds its works and its
                        // paging.
                        WorkContent(it)
                    }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], workContent?.marshaller())
                }
            }
        }
    }

    /**
     * Holds the boards returned for the boardPaging argument that BoardModule's boardContent field
     * carries.
     */
    data class BoardContent(
        val __typename: String = "BoardContent",
        val boards: List<Board?>?
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forList("boards", "boards", emptyMap(), true, emptyList())
            )

            fun Mapper() : ResponseFieldMapper<BoardContent> {
                return object : ResponseFieldMapper<BoardContent> {
                    override fun map(responseReader: ResponseReader): BoardContent {
                        return BoardContent(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): BoardContent {
                return BoardContent(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    boards = reader.readList<Board>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Board> {
                            Board(it)
                        }
                    }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Mirrors invoke: a null boards list writes no items, and a null element
                    // writes a null marshaller.
                    writer.writeList(RESPONSE_FIELDS[1], boards) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.writeObject(it?.marshaller())
                        }
                    }
                }
            }
        }
    }

    /**
     * Sits directly under Data. Its boardContent field is the one bound to the boardPagingOpts
     * variable.
     */
    data class BoardModule(
        val __typename: String = "BoardModule",
        val boardContent: BoardContent?
    ) {
        companion object {
            /**
             * The one-entry map binds the boardPaging argument to the boardPagingOpts variable.
             * Renaming either side needs the same change in QUERY_DOCUMENT and in
             * IxroRixVariablesMarshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("boardContent", "boardContent",
                    Collections.singletonMap<String, Any>(
                        "boardPaging", mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "boardPagingOpts"
                        )
                    ), true, emptyList())
            )

            fun Mapper() : ResponseFieldMapper<BoardModule> {
                return object : ResponseFieldMapper<BoardModule> {
                    override fun map(responseReader: ResponseReader): BoardModule {
                        return BoardModule(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): BoardModule {
                return BoardModule(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    boardContent = reader.readObject(RESPONSE_FIELDS[1]) {
                        BoardContent(it)
                    }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], boardContent?.marshaller())
                }
            }
        }
    }

    /**
     * Root of the response tree. Unlike the nested types it has no __typename, so RESPONSE_FIELDS
     * holds only boardModule, at index 0.
     */
    data class Data(
        val boardModule: BoardModule?
    ) : Operation.Data {
        /**
         * RESPONSE_FIELDS here is the companion's array declared below, which already exists by
         * the time marshal runs.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], boardModule?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Binds the boardModule field's shopId argument to the shopId variable, the one
             * variable that valueMap always includes.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("boardModule", "boardModule",
                    Collections.singletonMap<String, Any>(
                        "shopId", mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        )
                    ), true, emptyList())
            )

            fun Mapper() : ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    boardModule = reader.readObject(RESPONSE_FIELDS[0]) {
                        BoardModule(it)
                    }
                )
            }
        }
    }
}
