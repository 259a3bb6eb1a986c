/*
 * Defines a GraphQL query that fetches a shop's hot search keywords, with an optional cap on how
 * many come back. The constructor values become request variables two ways: a map from valueMap()
 * and a writer from marshaller(), and both emit the same keys. composeRequestBody() sends those
 * variables together with the minified QUERY_DOCUMENT. The parse overloads all end in
 * SimpleOperationResponseParser, which uses responseFieldMapper() to build Data, then Search, then
 * HotKeyword, each read in the order of its RESPONSE_FIELDS array. Each nested marshaller writes
 * the same fields back in the same shape.
 */
package com.torlanix.graphql.api.search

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only shopId is required. maxCount defaults to absent, and an absent value leaves it out of the
 * request entirely rather than sending null.
 */
data class Android_searchHotKeywordsQuery(
    val shopId: Int,
    val maxCount: Input<Int> = Input.absent()
) : Query<Android_searchHotKeywordsQuery.Data, Android_searchHotKeywordsQuery.Data, Operation.Variables> {

    /**
     * Marked transient so it is skipped by Java serialization. It holds nothing of its own and
     * reads shopId and maxCount from the enclosing instance.
     */
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            // With shopId 5 and maxCount absent, the map is {shopId=5}. If maxCount is defined as
            // 10, the map is {shopId=5, maxCount=10}. If maxCount is defined as null, the key is
            // still present with a null value.
            override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                this["shopId"] = this@Android_searchHotKeywordsQuery.shopId
                // Only a defined maxCount is sent as a variable
                if (this@Android_searchHotKeywordsQuery.maxCount.defined) {
                    this["maxCount"] = this@Android_searchHotKeywordsQuery.maxCount.value
                }
            }

            // This writer must emit the same keys as valueMap(), and they must match the $shopId
            // and $maxCount names declared in QUERY_DOCUMENT.
            override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeInt("shopId", shopId)
                    if (maxCount.defined) {
                        writer.writeInt("maxCount", maxCount.value)
                    }
                }
            }
        }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * The response parser calls this with a reader positioned on the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data(reader)
    }

    /**
     * Data serves as both the raw and the wrapped data type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Defaults are no automatic persisted queries, the full query text included, and the default
     * scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )

    /**
     * Same defaults as the no-argument overload, but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an okio Buffer so that every overload shares the BufferedSource
     * parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    data class Data(val search: Search?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // If search is null, the safe call passes a null marshaller, so the field is
                // written as null.
                it.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
            }
        }

        companion object {

            /**
             * The index order here must match the reads in invoke and the writes in marshaller.
             * search is optional, so a null value yields Data(null) instead of an error.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(responseName = "search",
                    fieldName = "search",
                    arguments = mapOf(),
                    optional = true,
                    conditions = listOf()
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda runs only when the response holds a non-null search object.
                val search = reader.readObject<Search>(RESPONSE_FIELDS[0]) {
                    Search(it)
                }
                return Data(search)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * __typename defaults to the schema type name. hotKeyword is non-null, unlike Data.search.
     */
    data class Search(
        val __typename: String = "SearchModule",
        val hotKeyword: HotKeyword
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(RESPONSE_FIELDS[1], hotKeyword.marshaller())
            }
        }

        companion object {

            /**
             * The hotKeyword arguments name operation variables rather than literal values, so
             * they resolve to each request's shopId and maxCount.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(responseName = "__typename",
                    fieldName = "__typename",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                ),
                ResponseField.forObject(responseName = "hotKeyword",
                    fieldName = "hotKeyword",
                    arguments = mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        ),
                        "maxCount" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "maxCount"
                        )
                    ),
                    optional = false,
                    conditions = listOf()
                )
            )

            /**
             * The !! assertions enforce optional = false. A response missing __typename or
             * hotKeyword throws during parsing instead of building a partial Search.
             */
            operator fun invoke(reader: ResponseReader): Search {
                return Search(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject<HotKeyword>(RESPONSE_FIELDS[1]) {
                        HotKeyword(
                            it
                        )
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Search> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    data class HotKeyword(
        val __typename: String = "HotKeywordResponse",
        val keywords: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // Each keyword is written as a list item of type string. The safe call on items
                // tolerates a null list.
                it.writeList(RESPONSE_FIELDS[1], keywords) { items, listItemWriter ->
                    items?.forEach {
                        listItemWriter.writeString(it)
                    }
                }
            }
        }

        companion object {

            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(responseName = "__typename",
                    fieldName = "__typename",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                ),
                ResponseField.forList(responseName = "keywords",
                    fieldName = "keywords",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                )
            )

            /**
             * A null keywords list, or any null element, fails here. For example, a response of
             * ["shoes", null] throws at the per-element !! after the list itself was read
             * successfully.
             */
            operator fun invoke(reader: ResponseReader): HotKeyword {
                return HotKeyword(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList<String>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readString()
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<HotKeyword> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        /**
         * This is the value operationId() returns. It is a fixed literal, not computed from
         * QUERY_DOCUMENT, so nothing in the code ties the two together.
         */
        const val OPERATION_ID: String = "cde485306a7ef4a1190d911e148a344bc8e1300a1c33adf8e52437b2cf650573"
        /**
         * ${'$'} produces a literal dollar sign inside the raw string so that $shopId is not
         * treated as a Kotlin template. trimMargin strips the leading bars, and minify then
         * collapses the whitespace. shopId is declared Int! (required), while maxCount is a
         * nullable Int, matching its Input wrapper.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                """
      |query android_searchHotKeywords(${'$'}shopId: Int!, ${'$'}maxCount: Int) {
      |  search {
      |    __typename
      |    hotKeyword(shopId: ${'$'}shopId, maxCount: ${'$'}maxCount) {
      |      __typename
      |      keywords
      |    }
      |  }
      |}
    """.trimMargin()
            )
        /**
         * The name must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_searchHotKeywords"
        }
    }
}
