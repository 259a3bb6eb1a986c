/*
 * Builds the request for one GraphQL query and parses its response: a shop's board module, the
 * boards in it with their filter attributes, and each board's works with paging data. The query
 * object holds the required shopId and three optional inputs. variables() exposes them both as a
 * plain map and as a marshaller that writes them into the request body, leaving out any input that
 * was never defined. parse hands the response to SimpleOperationResponseParser, which calls
 * Data.Mapper; from there each nested class reads its own RESPONSE_FIELDS and builds its children,
 * down through BoardModule, BoardContent, Board, Filter, Data1, WorkContent, Work,
 * ResizedMainImages and Paging. Every nested class also has a marshaller that writes the same
 * fields back out in the same order.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Collections

/**
 * The three optional inputs default to Input.absent(), so they are left out of the request
 * entirely. An Input that is defined but holds null is different: it is still sent, with a null
 * value. shopId has no default because the document declares it as Int!. Being a data class, two
 * queries with equal arguments compare equal.
 */
data class GetIxroRixAndFilterQuery(
    val shopId: Int,
    val boardPagingOpts: Input<PagingInput> = Input.absent(),
    val workPagingOpts: Input<PagingInput> = Input.absent(),
    val workFilters: Input<kotlin.collections.List<WorkFilterInput>> = Input.absent()
) : Query<GetIxroRixAndFilterQuery.Data, GetIxroRixAndFilterQuery.Data, Operation.Variables> {
    // Optional inputs are only sent when they were explicitly defined.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Produces the variables as a map keyed by the names declared in QUERY_DOCUMENT. For
        // example, shopId = 5 with only workFilters defined as a one-element list gives {shopId=5,
        // workFilters=[that element]}, with no paging keys at all. A defined-but-null input still
        // gets a key, mapped to null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // shopId is required by the document, so it is put in without any check.
            this["shopId"] = this@GetIxroRixAndFilterQuery.shopId
            if (this@GetIxroRixAndFilterQuery.boardPagingOpts.defined) {
                this["boardPagingOpts"] = this@GetIxroRixAndFilterQuery.boardPagingOpts.value
            }
            if (this@GetIxroRixAndFilterQuery.workPagingOpts.defined) {
                this["workPagingOpts"] = this@GetIxroRixAndFilterQuery.workPagingOpts.value
            }
            if (this@GetIxroRixAndFilterQuery.workFilters.defined) {
                this["workFilters"] = this@GetIxroRixAndFilterQuery.workFilters.value
            }
        }

        // Writes the same variables as valueMap, under the same keys and in the same order. When a
        // variable is added or renamed, both methods and the declaration in QUERY_DOCUMENT must
        // change together. Each paging input is written through the marshaller of its own input
        // type. A defined-but-null value is written as a null object.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", this@GetIxroRixAndFilterQuery.shopId)
            if (this@GetIxroRixAndFilterQuery.boardPagingOpts.defined) {
                writer.writeObject("boardPagingOpts",
                    this@GetIxroRixAndFilterQuery.boardPagingOpts.value?.marshaller())
            }
            if (this@GetIxroRixAndFilterQuery.workPagingOpts.defined) {
                writer.writeObject("workPagingOpts",
                    this@GetIxroRixAndFilterQuery.workPagingOpts.value?.marshaller())
            }
            if (this@GetIxroRixAndFilterQuery.workFilters.defined) {
                // A null list is passed to writeList as null. Otherwise each element is written
                // through its own marshaller, and a null element becomes a null object, which the
                // declared type [WorkFilterInput] allows.
                writer.writeList("workFilters", this@GetIxroRixAndFilterQuery.workFilters.value?.let { value ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        value.forEach { value ->
                            listItemWriter.writeObject(value?.marshaller())
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns the fixed identifier from the companion object. It is the same for every instance,
     * whatever the variables are.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified document text from the companion object. The request body includes it
     * whenever withQueryDocument is true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Hands back a new Data.Mapper on each call; the parser uses it to turn the response's data
     * section into a Data tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Data serves as both the raw and the wrapped result type, so wrapping just returns its
     * argument, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * All the parse overloads end up here. SimpleOperationResponseParser reads the response JSON
     * from the source, maps data through responseFieldMapper, and collects any errors into the
     * Response. An I/O failure while reading surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so that the BufferedSource overload above can do the
     * work.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, which is enough here because the query reads only String
     * and Int fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Chains through the ByteString overload and then the source overload, using the default
     * adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * document text together with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose whether to use persisted queries and whether to include the document;
     * the flags go straight to the composer.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the parsed tree. boardModule is null when the server returns null for it, which the
     * nullable field definition allows.
     */
    data class Data(
        val boardModule: BoardModule?
    ) : Operation.Data {
        // Writes boardModule back under its response name; when it is null, a null object is
        // written instead of its fields.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], boardModule?.marshaller())
        }

        companion object {
            /**
             * The field's argument map binds argument shopId to the query variable shopId,
             * matching boardModule(shopId: $shopId) in the document. The reader and the writer
             * both refer to fields by their index in this array, so the order must not change.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "boardModule",
                    "boardModule",
                    Collections.singletonMap("shopId", mapOf(
                        "kind" to "Variable",
                        "variableName" to "shopId"
                    )),
                    true,
                    null
                )
            )

            /**
             * Reads boardModule and, when it is present, builds it with BoardModule's reader-based
             * constructor; a null field in the response gives null here.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                boardModule = reader.readObject<BoardModule>(RESPONSE_FIELDS[0]) { reader ->
                    BoardModule(reader)
                }
            )

            /**
             * Creates a mapper that builds Data from whichever reader the parser supplies.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
        }
    }

    /**
     * The default __typename only applies when an instance is built by hand; the reader path
     * always uses the value sent by the server.
     */
    data class BoardModule(
        val __typename: String = "BoardModule",
        val boardContent: BoardContent?
    ) {
        /**
         * Writes __typename first and then boardContent, the same order as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], boardContent?.marshaller())
        }

        companion object {
            /**
             * The argument is named boardPaging in the schema, but it takes its value from the
             * variable boardPagingOpts, so the map uses the variable's name rather than the
             * argument's.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "boardContent",
                    "boardContent",
                    Collections.singletonMap("boardPaging", mapOf(
                        "kind" to "Variable",
                        "variableName" to "boardPagingOpts"
                    )),
                    true,
                    null
                )
            )

            /**
             * __typename is declared non-optional. If it is missing, the !! throws a
             * NullPointerException while parsing and no partial object is returned.
             */
            operator fun invoke(reader: ResponseReader): BoardModule = BoardModule(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                boardContent = reader.readObject<BoardContent>(RESPONSE_FIELDS[1]) { reader ->
                    BoardContent(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<BoardModule> = ResponseFieldMapper { reader -> BoardModule(reader) }
        }
    }

    /**
     * boards is nullable both as a list and per element, matching the document's unwrapped list
     * type.
     */
    data class BoardContent(
        val __typename: String = "BoardContent",
        val boards: kotlin.collections.List<Board?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null boards list writes nothing for its items. A null element inside the list is
            // written as a null object.
            writer.writeList(RESPONSE_FIELDS[1], boards) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "boards",
                    "boards",
                    null,
                    true,
                    null
                )
            )

            /**
             * readList calls the lambda once per element, and readObject then builds a Board from
             * each element's nested reader. For example, a response list [board, null] gives
             * listOf(Board(...), null).
             */
            operator fun invoke(reader: ResponseReader): BoardContent = BoardContent(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                boards = reader.readList<Board>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Board> { reader ->
                        Board(reader)
                    }
                }
            )

            fun Mapper(): ResponseFieldMapper<BoardContent> = ResponseFieldMapper { reader -> BoardContent(reader) }
        }
    }

    /**
     * Holds a board's filter attributes and its work content; either one may be null.
     */
    data class Board(
        val __typename: String = "Board",
        val filters: kotlin.collections.List<Filter?>?,
        val workContent: WorkContent?
    ) {
        /**
         * Writes __typename, then filters, then workContent, following the field indices 0, 1, 2.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], filters) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[2], workContent?.marshaller())
        }

        companion object {
            /**
             * workContent takes two arguments, so this map has two entries instead of a
             * singletonMap. workFilters binds to the variable of the same name, and workPaging
             * binds to workPagingOpts.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "filters",
                    "filters",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "workContent",
                    "workContent",
                    mapOf<String, kotlin.Any>(
                        "workFilters" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "workFilters"
                        ),
                        "workPaging" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "workPagingOpts"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Builds the filters list element by element as Filter objects, then reads workContent
             * as a single nested object.
             */
            operator fun invoke(reader: ResponseReader): Board = Board(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                filters = reader.readList<Filter>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Filter> { reader ->
                        Filter(reader)
                    }
                },
                workContent = reader.readObject<WorkContent>(RESPONSE_FIELDS[2]) { reader ->
                    WorkContent(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Board> = ResponseFieldMapper { reader -> Board(reader) }
        }
    }

    /**
     * The default __typename "Attribute" names the GraphQL type, which differs from the Kotlin
     * class name Filter. key and displayName may both be null.
     */
    data class Filter(
        val __typename: String = "Attribute",
        val key: String?,
        val displayName: String?,
        val data: kotlin.collections.List<Data1?>?
    ) {
        /**
         * Writes the four fields in array order; data items go through Data1's marshaller, and
         * null items are written as null objects.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], key)
            writer.writeString(RESPONSE_FIELDS[2], displayName)
            writer.writeList(RESPONSE_FIELDS[3], data) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "key",
                    "key",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "displayName",
                    "displayName",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "data",
                    "data",
                    null,
                    true,
                    null
                )
            )

            /**
             * key and displayName are read without !!, so a missing or null value stays null; only
             * __typename is enforced.
             */
            operator fun invoke(reader: ResponseReader): Filter = Filter(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                key = reader.readString(RESPONSE_FIELDS[1]),
                displayName = reader.readString(RESPONSE_FIELDS[2]),
                data = reader.readList<Data1>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Data1> { reader ->
                        Data1(reader)
                    }
                }
            )

            fun Mapper(): ResponseFieldMapper<Filter> = ResponseFieldMapper { reader -> Filter(reader) }
        }
    }

    /**
     * The numeric suffix keeps this class from clashing with the root Data class declared in the
     * same outer class. value is a list of nullable strings, not a single string.
     */
    data class Data1(
        val __typename: String = "AttributeData",
        val value: kotlin.collections.List<String?>?,
        val displayValue: String?,
        val type: String?
    ) {
        /**
         * Writes value as a list of scalars, using writeString for each item, unlike the object
         * lists elsewhere that write nested objects.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], value) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeString(value)
                }
            }
            writer.writeString(RESPONSE_FIELDS[2], displayValue)
            writer.writeString(RESPONSE_FIELDS[3], type)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "value",
                    "value",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "displayValue",
                    "displayValue",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "type",
                    "type",
                    null,
                    true,
                    null
                )
            )

            /**
             * Each list element of value is read as a plain string through the item reader, so a
             * null entry stays null in the resulting list.
             */
            operator fun invoke(reader: ResponseReader): Data1 = Data1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                value = reader.readList<String>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readString()
                }, displayValue = reader.readString(RESPONSE_FIELDS[2]),
                type = reader.readString(RESPONSE_FIELDS[3])
            )

            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper { reader -> Data1(reader) }
        }
    }

    /**
     * Holds the works returned for one board and the paging block that describes them.
     */
    data class WorkContent(
        val __typename: String = "WorkContent",
        val works: kotlin.collections.List<Work?>?,
        val paging: Paging?
    ) {
        /**
         * Writes __typename, works and paging in the same order as the indices in RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], works) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[2], paging?.marshaller())
        }

        companion object {
            /**
             * Neither works nor paging takes arguments; the filtering and paging inputs are
             * attached one level up, on Board's workContent field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "works",
                    "works",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "paging",
                    "paging",
                    null,
                    true,
                    null
                )
            )

            /**
             * works is built element by element into Work objects. paging is null when the server
             * omits it or sends null.
             */
            operator fun invoke(reader: ResponseReader): WorkContent = WorkContent(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                works = reader.readList<Work>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Work> { reader ->
                        Work(reader)
                    }
                }, paging = reader.readObject<Paging>(RESPONSE_FIELDS[2]) { reader ->
                    Paging(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<WorkContent> = ResponseFieldMapper { reader -> WorkContent(reader) }
        }
    }

    /**
     * Every field except __typename is a nullable string or object, so a work with any missing
     * detail still parses.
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
        /**
         * Writes eight fields at indices 0 through 7. A new field needs a new RESPONSE_FIELDS
         * entry, a new read in invoke, and a new write here, all at the same index.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], workId)
            writer.writeString(RESPONSE_FIELDS[2], primaryId)
            writer.writeString(RESPONSE_FIELDS[3], primaryTitle)
            writer.writeString(RESPONSE_FIELDS[4], secondaryId)
            writer.writeString(RESPONSE_FIELDS[5], secondaryTitle)
            writer.writeString(RESPONSE_FIELDS[6], information)
            writer.writeObject(RESPONSE_FIELDS[7], resizedMainImages?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "workId",
                    "workId",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "primaryId",
                    "primaryId",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "primaryTitle",
                    "primaryTitle",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "secondaryId",
                    "secondaryId",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "secondaryTitle",
                    "secondaryTitle",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "information",
                    "information",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "resizedMainImages",
                    "resizedMainImages",
                    null,
                    true,
                    null
                )
            )

            /**
             * Reads the fields by index in declaration order; the optional strings and the nested
             * ResizedMainImages come through as null when they are absent.
             */
            operator fun invoke(reader: ResponseReader): Work = Work(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                workId = reader.readString(RESPONSE_FIELDS[1]),
                primaryId = reader.readString(RESPONSE_FIELDS[2]),
                primaryTitle = reader.readString(RESPONSE_FIELDS[3]),
                secondaryId = reader.readString(RESPONSE_FIELDS[4]),
                secondaryTitle = reader.readString(RESPONSE_FIELDS[5]),
                information = reader.readString(RESPONSE_FIELDS[6]),
                resizedMainImages = reader.readObject<ResizedMainImages>(RESPONSE_FIELDS[7]) { reader ->
                    ResizedMainImages(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Work> = ResponseFieldMapper { reader -> Work(reader) }
        }
    }

    /**
     * Holds four nullable strings plus __typename, with each field read and written under the
     * response name it is declared with.
     */
    data class ResizedMainImages(
        val __typename: String = "ResizedMainImage",
        val s: String?,
        val m: String?,
        val l: String?,
        val origin: String?
    ) {
        /**
         * Writes the five fields at indices 0 to 4, the same order the reader uses.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], s)
            writer.writeString(RESPONSE_FIELDS[2], m)
            writer.writeString(RESPONSE_FIELDS[3], l)
            writer.writeString(RESPONSE_FIELDS[4], origin)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "s",
                    "s",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "m",
                    "m",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "l",
                    "l",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "origin",
                    "origin",
                    null,
                    true,
                    null
                )
            )

            /**
             * Only __typename is enforced with !!; the four other values are kept exactly as read,
             * null included.
             */
            operator fun invoke(reader: ResponseReader): ResizedMainImages = ResizedMainImages(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                s = reader.readString(RESPONSE_FIELDS[1]),
                m = reader.readString(RESPONSE_FIELDS[2]),
                l = reader.readString(RESPONSE_FIELDS[3]),
                origin = reader.readString(RESPONSE_FIELDS[4])
            )

            fun Mapper(): ResponseFieldMapper<ResizedMainImages> =
                ResponseFieldMapper { reader -> ResizedMainImages(reader) }
        }
    }

    /**
     * Unlike the other classes, the three counts here are non-null Ints, matching their
     * non-optional ResponseField definitions.
     */
    data class Paging(
        val __typename: String = "Paging",
        val next: Int,
        val length: Int,
        val totalLength: Int
    ) {
        /**
         * writeInt takes the non-null values directly, so writing never produces a null count.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], next)
            writer.writeInt(RESPONSE_FIELDS[2], length)
            writer.writeInt(RESPONSE_FIELDS[3], totalLength)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "next",
                    "next",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "length",
                    "length",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "totalLength",
                    "totalLength",
                    null,
                    false,
                    null
                )
            )

            /**
             * Each readInt is followed by !!. If any count is null or missing, parsing throws
             * instead of returning a Paging with a gap, and the whole containing object fails to
             * build with it.
             */
            operator fun invoke(reader: ResponseReader): Paging = Paging(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                next = reader.readInt(RESPONSE_FIELDS[1])!!,
                length = reader.readInt(RESPONSE_FIELDS[2])!!,
                totalLength = reader.readInt(RESPONSE_FIELDS[3])!!
            )

            fun Mapper(): ResponseFieldMapper<Paging> = ResponseFieldMapper { reader -> Paging(reader) }
        }
    }

    /**
     * Shared constants used by every instance of the query.
     */
    companion object {
        /**
         * A fixed string returned by operationId(); it does not change with the variables.
         */
        const val OPERATION_ID: String =
            "8f2ff84cac8e8e27a161aaca89e488c48b339d98bbc373776839990df4f03d3d"

        /**
         * The \$ escapes stop Kotlin from treating $shopId and the other variables as string
         * templates. The declared variable names must match the keys written by valueMap and the
         * marshaller, and each selected field must match an entry in its class's RESPONSE_FIELDS.
         * Minifying runs once, when the companion object is initialised, and strips the newlines
         * and indentation from the text that gets sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getIxroRixAndFilter(\$shopId: Int!, \$boardPagingOpts: PagingInput, \$workPagingOpts: PagingInput, \$workFilters: [WorkFilterInput]) {\n" +
                "  boardModule(shopId: \$shopId) {\n" +
                "    __typename\n" +
                "    boardContent(boardPaging: \$boardPagingOpts) {\n" +
                "      __typename\n" +
                "      boards {\n" +
                "        __typename\n" +
                "        filters {\n" +
                "          __typename\n" +
                "          key\n" +
                "          displayName\n" +
                "          data {\n" +
                "            __typename\n" +
                "            value\n" +
                "            displayValue\n" +
                "            type\n" +
                "          }\n" +
                "        }\n" +
                "        workContent(workFilters: \$workFilters, workPaging: \$workPagingOpts) {\n" +
                "          __typename\n" +
                "          works {\n" +
                "            __typename\n" +
                "            workId\n" +
                "            primaryId\n" +
                "            primaryTitle\n" +
                "            secondaryId\n" +
                "            secondaryTitle\n" +
                "            information\n" +
                "            resizedMainImages {\n" +
                "              __typename\n" +
                "              s\n" +
                "              m\n" +
                "              l\n" +
                "              origin\n" +
                "            }\n" +
                "          }\n" +
                "          paging {\n" +
                "            __typename\n" +
                "            next\n" +
                "            length\n" +
                "            totalLength\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * Returns the same name that the document gives the operation after the query keyword; the
         * two must stay identical.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getIxroRixAndFilter"
        }
    }
}
