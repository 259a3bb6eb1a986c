package com.torlanix.graphql.api.ixrorix

import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import e.d.a.g.i
import e.d.a.g.k
import e.d.a.g.m
import e.d.a.g.n
import e.d.a.g.o
import e.d.a.g.q
import e.d.a.g.t.f
import e.d.a.g.t.p
import e.d.a.g.t.t
import w0.d
import w0.g
import w0.h
import java.io.IOException
import java.util.Collections

/**
 * Request variables mirror QUERY_DOCUMENT: shopId is required there (Int!), the other three are
 * optional. IxroRixVariablesMarshaller writes an optional one only when its `b` flag is set.
 */
data class GetIxroRixListQuery(
    val shopId: Int,
    val boardPagingOpts: i<PagingInput> = i(null, false),
    val workPagingOpts: i<PagingInput> = i(null, false),
    val workFilters: i<List<WorkFilterInput?>> = i(null, false)
) : m<GetIxroRixListQuery.Data, GetIxroRixListQuery.Data, k.b> {

    override fun name(): e.d.a.g.l = OPERATION_NAME
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun responseFieldMapper(): e.d.a.g.t.n<Data> = Data.Mapper()
    override fun variables(): k.b = variables
    /**
     * Excluded from Java serialization. Because it is declared in the body, it takes no part in
     * the data-class equals, hashCode or copy.
     */
    @Transient
    private val variables: k.b = object : k.b() {
        // A new marshaller is built on each call and reads the query's properties at that moment.
        override fun marshaller(): f = IxroRixVariablesMarshaller(this@GetIxroRixListQuery)
    }

    companion object {
        val OPERATION_NAME: e.d.a.g.l = object : e.d.a.g.l {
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
        val QUERY_DOCUMENT: String = e.d.a.g.t.l.a(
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

        const val OPERATION_ID: String =
            "96ab154f86e1b726f899715924e613bcbff73274b220af433741eac6e185bac3"
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Returned unchanged because Data is used as both the data and the wrapped type in the `m`
     * parameters.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Fixes the two flags at false and true, the same as the four-argument overload with
     * includeOptimistic = false and includeTypename = true.
     */
    override fun composeRequestBody(scalarTypeAdapters: q): h {
        return e.d.a.g.t.i.a(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(includeOptimistic: Boolean, includeTypename: Boolean, scalarTypeAdapters: q): h {
        return e.d.a.g.t.i.a(this, includeOptimistic, includeTypename, scalarTypeAdapters)
    }

    /**
     * The same as the three-argument overload, with q.c as the scalar adapters.
     */
    fun composeRequestBody(): h {
        return e.d.a.g.t.i.a(this, false, true, q.c)
    }

    @Throws(IOException::class)
    fun parse(source: g) : n<Data> {
        return parse(source, q.c)
    }

    @Throws(IOException::class)
    fun parse(source: g, scalarTypeAdapters: q): n<Data> {
        return e.d.a.g.t.v.b(source, this, scalarTypeAdapters)
    }

    /**
     * Copies byteString into a new `d` and parses it through the `g` overload, so all parse paths
     * end in the same call.
     */
    @Throws(IOException::class)
    fun parse(byteString: h, scalarTypeAdapters: q): n<Data> {
        return parse(d().apply { Z(byteString) }, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(byteString: h) : n<Data> {
        return parse(byteString, q.c)
    }

    /**
     * Paging counts for one workContent list. All four fields are non-null here.
     */
    data class Paging(
        val __typename: String = "Paging",
        val next: Int,
        val length: Int,
        val totalLength: Int
    ) {
        companion object {
            /**
             * invoke and marshaller index this array by position, so reordering or inserting an
             * entry must be mirrored in both.
             */
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.INT, "next", "next", emptyMap(), false, emptyList()),
                o(o.d.INT, "length", "length", emptyMap(), false, emptyList()),
                o(
                    o.d.INT, "totalLength", "totalLength", emptyMap(), false, emptyList())
            )

            fun Mapper() : e.d.a.g.t.n<Paging> {
                return object : e.d.a.g.t.n<Paging> {
                    override fun map(responseReader: p): Paging {
                        return Paging(responseReader)
                    }
                }
            }

            /**
             * Every entry is declared with `false` and read with !!. A null from the reader throws
             * NullPointerException, so no Paging is produced rather than one with gaps.
             */
            operator fun invoke(reader: p): Paging {
                return Paging(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    next = reader.d(RESPONSE_FIELDS[1])!!,
                    length = reader.d(RESPONSE_FIELDS[2])!!,
                    totalLength = reader.d(RESPONSE_FIELDS[3])!!
                )
            }
        }

        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.a(RESPONSE_FIELDS[1], next)
                    writer.a(RESPONSE_FIELDS[2], length)
                    writer.a(RESPONSE_FIELDS[3], totalLength)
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
             * Only __typename is declared with `false`. Any of the four image sizes may be null
             * independently.
             */
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.STRING, "s", "s", emptyMap(), true, emptyList()),
                o(o.d.STRING, "m", "m", emptyMap(), true, emptyList()),
                o(o.d.STRING, "l", "l", emptyMap(), true, emptyList()),
                o(o.d.STRING, "origin", "origin", emptyMap(), true, emptyList())
            )

            fun Mapper() : e.d.a.g.t.n<ResizedMainImages> {
                return object : e.d.a.g.t.n<ResizedMainImages> {
                    override fun map(responseReader: p): ResizedMainImages {
                        return ResizedMainImages(responseReader)
                    }
                }
            }

            operator fun invoke(reader: p): ResizedMainImages {
                return ResizedMainImages(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    s = reader.g(RESPONSE_FIELDS[1]),
                    m = reader.g(RESPONSE_FIELDS[2]),
                    l = reader.g(RESPONSE_FIELDS[3]),
                    origin = reader.g(RESPONSE_FIELDS[4])
                )
            }
        }

        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.f(RESPONSE_FIELDS[1], s)
                    writer.f(RESPONSE_FIELDS[2], m)
                    writer.f(RESPONSE_FIELDS[3], l)
                    writer.f(RESPONSE_FIELDS[4], origin)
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
             * Eight entries in query order. Index 7 is the nested image object, read and written
             * through its own RESPONSE_FIELDS.
             */
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.STRING, "workId", "workId", emptyMap(), true, emptyList()),
                o(
                    o.d.STRING, "primaryId", "primaryId", emptyMap(), true, emptyList()),
                o(
                    o.d.STRING, "primaryTitle", "primaryTitle", emptyMap(), true, emptyList()),
                o(
                    o.d.STRING, "secondaryId", "secondaryId", emptyMap(), true, emptyList()),
                o(
                    o.d.STRING, "secondaryTitle", "secondaryTitle", emptyMap(), true,
                    emptyList()),
                o(
                    o.d.STRING, "information", "information", emptyMap(), true, emptyList()),
                o(
                    o.d.OBJECT, "resizedMainImages", "resizedMainImages", emptyMap(), true,
                    emptyList())
            )

            fun Mapper() : e.d.a.g.t.n<Work> {
                return object : e.d.a.g.t.n<Work> {
                    override fun map(responseReader: p): Work {
                        return Work(responseReader)
                    }
                }
            }

            operator fun invoke(reader: p): Work {
                return Work(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    workId = reader.g(RESPONSE_FIELDS[1]),
                    primaryId = reader.g(RESPONSE_FIELDS[2]),
                    primaryTitle = reader.g(RESPONSE_FIELDS[3]),
                    secondaryId = reader.g(RESPONSE_FIELDS[4]),
                    secondaryTitle = reader.g(RESPONSE_FIELDS[5]),
                    information = reader.g(RESPONSE_FIELDS[6]),
                    resizedMainImages = reader.c(RESPONSE_FIELDS[7]) {
                        ResizedMainImages(it)
                    }
                )
            }
        }

        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.f(RESPONSE_FIELDS[1], workId)
                    writer.f(RESPONSE_FIELDS[2], primaryId)
                    writer.f(RESPONSE_FIELDS[3], primaryTitle)
                    writer.f(RESPONSE_FIELDS[4], secondaryId)
                    writer.f(RESPONSE_FIELDS[5], secondaryTitle)
                    writer.f(RESPONSE_FIELDS[6], information)
                    writer.c(RESPONSE_FIELDS[7], resizedMainImages?.marshaller())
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
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.LIST, "works", "works", emptyMap(), true, emptyList()),
                o(o.d.OBJECT, "paging", "paging", emptyMap(), true, emptyList())
            )

            fun Mapper() : e.d.a.g.t.n<WorkContent> {
                return object : e.d.a.g.t.n<WorkContent> {
                    override fun map(responseReader: p): WorkContent {
                        return WorkContent(responseReader)
                    }
                }
            }

            operator fun invoke(reader: p): WorkContent {
                return WorkContent(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    works = reader.h<Work>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.b<Work> {
                            Work(it)
                        }
                    },
                    paging = reader.c(RESPONSE_FIELDS[2]) {
                        Paging(it)
                    }
                )
            }
        }

        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.d(RESPONSE_FIELDS[1], works) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.d(it?.marshaller())
                        }
                    }
                    writer.c(RESPONSE_FIELDS[2], paging?.marshaller())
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
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.OBJECT, "workContent", "workContent",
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

            fun Mapper() : e.d.a.g.t.n<Board> {
                return object : e.d.a.g.t.n<Board> {
                    override fun map(responseReader: p): Board {
                        return Board(responseReader)
                    }
                }
            }

            operator fun invoke(reader: p): Board {
                return Board(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    workContent = reader.c(RESPONSE_FIELDS[1]) {
                        WorkContent(it)
                    }
                )
            }
        }

        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.c(RESPONSE_FIELDS[1], workContent?.marshaller())
                }
            }
        }
    }

    /**
     * Holds the page of boards selected by the boardPagingOpts variable.
     */
    data class BoardContent(
        val __typename: String = "BoardContent",
        val boards: List<Board?>?
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.LIST, "boards", "boards", emptyMap(), true, emptyList())
            )

            fun Mapper() : e.d.a.g.t.n<BoardContent> {
                return object : e.d.a.g.t.n<BoardContent> {
                    override fun map(responseReader: p): BoardContent {
                        return BoardContent(responseReader)
                    }
                }
            }

            operator fun invoke(reader: p): BoardContent {
                return BoardContent(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    boards = reader.h<Board>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.b<Board> {
                            Board(it)
                        }
                    }
                )
            }
        }

        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    // The list is written the same way as WorkContent.works: a null list writes no
                    // items, and null boards are passed through as null marshallers.
                    writer.d(RESPONSE_FIELDS[1], boards) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.d(it?.marshaller())
                        }
                    }
                }
            }
        }
    }

    data class BoardModule(
        val __typename: String = "BoardModule",
        val boardContent: BoardContent?
    ) {
        companion object {
            /**
             * A single argument: boardPaging is bound to the boardPagingOpts variable.
             */
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.OBJECT, "boardContent", "boardContent",
                    Collections.singletonMap<String, Any>(
                        "boardPaging", mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "boardPagingOpts"
                        )
                    ), true, emptyList())
            )

            fun Mapper() : e.d.a.g.t.n<BoardModule> {
                return object : e.d.a.g.t.n<BoardModule> {
                    override fun map(responseReader: p): BoardModule {
                        return BoardModule(responseReader)
                    }
                }
            }

            operator fun invoke(reader: p): BoardModule {
                return BoardModule(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    boardContent = reader.c(RESPONSE_FIELDS[1]) {
                        BoardContent(it)
                    }
                )
            }
        }

        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.c(RESPONSE_FIELDS[1], boardContent?.marshaller())
                }
            }
        }
    }

    /**
     * Root of the response. Unlike the nested types it carries no __typename. A response whose
     * boardModule is null still parses to Data(null).
     */
    data class Data(
        val boardModule: BoardModule?
    ) : k.a {
        override fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.c(RESPONSE_FIELDS[0], boardModule?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The only root field. Its shopId argument is bound to the required shopId variable.
             */
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.OBJECT, "boardModule", "boardModule",
                    Collections.singletonMap<String, Any>(
                        "shopId", mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        )
                    ), true, emptyList())
            )

            fun Mapper() : e.d.a.g.t.n<Data> {
                return object : e.d.a.g.t.n<Data> {
                    override fun map(responseReader: p): Data {
                        return Data(responseReader)
                    }
                }
            }

            operator fun invoke(reader: p): Data {
                return Data(
                    boardModule = reader.c(RESPONSE_FIELDS[0]) {
                        BoardModule(it)
                    }
                )
            }
        }
    }
}
