/*
 * Describes one GraphQL query that fetches a shop's CMS theme for a page: the "center" modules
 * starting at a given offset, their paging data, the image route path and the page title. The
 * query object holds four variables and wraps them in GetCmsPageOnlyCenterQueryVariables. It
 * composes the request body from those variables, the minified QUERY_DOCUMENT, OPERATION_NAME and
 * the operation id. Responses are parsed from a BufferedSource or ByteString into nested classes:
 * Data holds CmsTheme, which holds Center (a list of Data1 modules plus Paging) and PageMetaData
 * with PageContent. Each class reads itself through its companion invoke using RESPONSE_FIELDS in
 * index order, and writes itself back in the same order through marshaller(). Data1 and Paging
 * take their payload from the shared CmsModule and Paging fragment classes.
 */
package com.torlanix.graphql.api.cms

import com.torlanix.graphql.api.fragment.CmsModule
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * pageId defaults to Input.absent(), so a caller that omits it sends no pageId variable at all.
 * shopId, pageName and offset have no defaults and must always be given.
 */
@Suppress("NAME_SHADOWING")
data class GetCmsPageOnlyCenterQuery(
    val shopId: Int,
    val pageName: String,
    val pageId: Input<String> = Input.absent(),
    val offset: Int
) : Query<GetCmsPageOnlyCenterQuery.Data, GetCmsPageOnlyCenterQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = GetCmsPageOnlyCenterQueryVariables(this)

    /**
     * Uses autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Every instance returns the same shared OPERATION_NAME object.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * The two flags decide whether the persisted-query id and the query text go into the body. The
     * id comes from operationId() and the text from queryDocument().
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * SimpleOperationResponseParser reads the response from the source and builds Data through
     * responseFieldMapper(). Read failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Returns the text minified once in the companion, not a fresh minification per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Root mapper used by the parser; it builds the same result as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * Data is both the raw and the wrapped type, so there is nothing to convert, and null passes
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Uses the default adapters ScalarTypeAdapters.DEFAULT. The !! throws NullPointerException if composeRequestBody
     * returns null.
     */
    override fun composeRequestBody(): ByteString = this.composeRequestBody(ScalarTypeAdapters.DEFAULT)!!

    /**
     * Copies the bytes into an okio Buffer, which is itself a BufferedSource. Both input forms
     * then go through the same source-based parse.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return this.parse(buffer, scalarTypeAdapters)
    }

    /**
     * Same as the two-argument form, with ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = this.parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Goes through the ByteString overload above, so it also ends in the source-based parse with
     * default adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = this.parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Must stay identical to OPERATION_ID in the companion; the two literals are not linked by
     * code.
     */
    override fun operationId(): String = "635da6658cc14235544148cf2757f640385468900709331bbf99a211073228e0"

    /**
     * Root of the response; cmsTheme is null when the server returns null for it, since the field
     * is declared nullable.
     */
    data class Data(
        val cmsTheme: CmsTheme?
    ) : Operation.Data {
        /**
         * A null cmsTheme is written as a null object under the "cmsTheme" field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.cmsTheme?.marshaller())
        }

        override fun toString(): String = "Data(cmsTheme=$cmsTheme)"

        companion object {
            /**
             * shopId, pageName and pageId are given as variable references, not values, so they
             * are resolved from the query's variables at request time. For example, shopId = 5
             * makes the argument 5. device is fixed to "app", matching the literal in
             * QUERY_DOCUMENT.
             */
            @Suppress("NAME_SHADOWING")
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("cmsTheme",
                    "cmsTheme",
                    mapOf(
                        "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                        "pageName" to mapOf("kind" to "Variable", "variableName" to "pageName"),
                        "device" to "app",
                        "pageId" to mapOf("kind" to "Variable", "variableName" to "pageId")
                    ),
                    true,
                    listOf()
                )
            )

            /**
             * Mapper-object form of invoke, for callers that expect a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
                Data.invoke(responseReader)
            }

            /**
             * reader.run makes the reader the receiver. The nested lambda's own reader parameter
             * shadows the outer one, which is why the warning is suppressed.
             */
            @Suppress("NAME_SHADOWING")
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    cmsTheme = this.readObject(RESPONSE_FIELDS[0]) { reader ->
                        CmsTheme.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * __typename defaults to "CmsTheme" only for direct construction; parsing always takes the
     * value from the response.
     */
    data class CmsTheme(
        val __typename: String = "CmsTheme",
        val center: Center?,
        val imageRoutePath: String?,
        val pageMetaData: PageMetaData?
    ) {
        /**
         * Write order follows the RESPONSE_FIELDS indices 0 to 3, so adding or reordering a field
         * means changing both places.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CmsTheme.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@CmsTheme.center?.marshaller())
            writer.writeString(RESPONSE_FIELDS[2], this@CmsTheme.imageRoutePath)
            writer.writeObject(RESPONSE_FIELDS[3], this@CmsTheme.pageMetaData?.marshaller())
        }

        override fun toString(): String =
            "CmsTheme(__typename=${this.__typename}, center=${this.center}, imageRoutePath=${this.imageRoutePath}, pageMetaData=${this.pageMetaData})"

        companion object {
            /**
             * "center" is the response alias and "modules" the schema field. The response is
             * looked up under "center", with part fixed to "center" and offset taken from the
             * offset variable.
             */
            @Suppress("NAME_SHADOWING")
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("center",
                    "modules",
                    mapOf(
                        "part" to "center",
                        "offset" to mapOf("kind" to "Variable", "variableName" to "offset")
                    ),
                    true,
                    emptyList()
                ),
                ResponseField.forString("imageRoutePath", "imageRoutePath", emptyMap(), true, emptyList()),
                ResponseField.forObject("pageMetaData", "pageMetaData", emptyMap(), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<CmsTheme> = ResponseFieldMapper.invoke { responseReader ->
                CmsTheme(responseReader)
            }

            /**
             * __typename is declared non-null, so the !! throws NullPointerException if it is
             * missing. The other three fields may be null.
             */
            @Suppress("NAME_SHADOWING")
            operator fun invoke(reader: ResponseReader): CmsTheme = reader.run {
                CmsTheme(
                    __typename = this.readString(RESPONSE_FIELDS[0])!!,
                    center = this.readObject(
                        RESPONSE_FIELDS[1]
                    ) { reader -> Center.invoke(reader) },
                    imageRoutePath = this.readString(
                        RESPONSE_FIELDS[2]
                    ),
                    pageMetaData = this.readObject(
                        RESPONSE_FIELDS[3]
                    ) { reader -> PageMetaData.invoke(reader) }
                )
            }
        }
    }

    /**
     * One page of center modules. data and paging are both nullable, and so are the individual
     * entries of data.
     */
    data class Center(
        val __typename: String = "CmsThemeModules",
        val data: List<Data1?>?,
        val paging: Paging?
    ) {
        /**
         * A null data list is written as null. Inside a list, each null entry is written as a null
         * object, so the list keeps its length and positions.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Center.__typename)
            writer.writeList(RESPONSE_FIELDS[1], this@Center.data) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[2], this@Center.paging?.marshaller())
        }

        override fun toString(): String = "Center(__typename=${this.__typename}, data=${this.data}, paging=${this.paging})"

        companion object {
            @Suppress("NAME_SHADOWING")
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forList("data", "data", emptyMap(), true, emptyList()),
                ResponseField.forObject("paging", "paging", emptyMap(), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<Center> = ResponseFieldMapper.invoke { responseReader ->
                Center(responseReader)
            }

            /**
             * readList reads each element as an object through Data1.invoke. A null element
             * becomes a null entry, and a missing list becomes null.
             */
            @Suppress("NAME_SHADOWING")
            operator fun invoke(reader: ResponseReader): Center = reader.run {
                Center(
                    __typename = this.readString(RESPONSE_FIELDS[0])!!,
                    data = this.readList(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject { reader ->
                            Data1.invoke(reader)
                        }
                    },
                    paging = this.readObject(
                        RESPONSE_FIELDS[2]
                    ) { reader -> Paging.invoke(reader) }
                )
            }
        }
    }

    /**
     * One CMS module. Apart from __typename, its content lives only in the CmsModule fragment.
     */
    data class Data1(
        val __typename: String = "CmsThemeModule",
        val fragments: Fragments
    ) {
        /**
         * The fragment's fields are written into the same writer as __typename, so they sit beside
         * it in one object rather than under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Data1.__typename)
            this@Data1.fragments.marshaller().marshal(writer)
        }

        override fun toString(): String = "Data1(__typename=${this.__typename}, fragments=$fragments)"

        companion object {
            @Suppress("NAME_SHADOWING")
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper.invoke { responseReader ->
                Data1(responseReader)
            }

            /**
             * Fragments.invoke receives this same reader, because the fragment's fields are read
             * from the current object, not from a child field.
             */
            @Suppress("NAME_SHADOWING")
            operator fun invoke(reader: ResponseReader): Data1 = reader.run {
                Data1(
                    __typename = this.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(this)
                )
            }
        }

        /**
         * cmsModule is non-null; a module whose fragment cannot be read fails in invoke rather
         * than yielding null.
         */
        data class Fragments(
            val cmsModule: CmsModule
        ) {
            /**
             * writeFragment emits CmsModule's own fields into the current object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this@Fragments.cmsModule.marshaller())
            }

            override fun toString(): String = "Fragments(cmsModule=$cmsModule)"

            companion object {
                /**
                 * The empty condition list puts no type condition on the fragment field.
                 */
                @Suppress("NAME_SHADOWING")
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                        "__typename",
                        emptyList()
                    )
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
                    Fragments.invoke(responseReader)
                }

                /**
                 * The !! throws NullPointerException if readFragment returns null, so a module
                 * without CmsModule data aborts parsing.
                 */
                @Suppress("NAME_SHADOWING")
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        cmsModule = this.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            CmsModule.invoke(reader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Paging info for the center modules, filled entirely from the Paging fragment.
     */
    data class Paging(
        val __typename: String = "Paging",
        val fragments: Fragments
    ) {
        /**
         * Same flattening as Data1: __typename first, then the fragment's fields into the same
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Paging.__typename)
            this@Paging.fragments.marshaller().marshal(writer)
        }

        override fun toString(): String = "Paging(__typename=${this.__typename}, fragments=$fragments)"

        companion object {
            @Suppress("NAME_SHADOWING")
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<Paging> = ResponseFieldMapper.invoke { responseReader ->
                Paging(responseReader)
            }

            /**
             * Passes the current reader to Fragments.invoke, because the fragment's fields live on
             * this object.
             */
            @Suppress("NAME_SHADOWING")
            operator fun invoke(reader: ResponseReader): Paging = reader.run {
                Paging(
                    __typename = this.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(this)
                )
            }
        }

        /**
         * The fully qualified type is needed because the enclosing Paging class shadows the
         * fragment class's simple name inside this scope.
         */
        data class Fragments(
            val paging: com.torlanix.graphql.api.fragment.Paging
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this@Fragments.paging.marshaller())
            }

            override fun toString(): String = "Fragments(paging=$paging)"

            companion object {
                @Suppress("NAME_SHADOWING")
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                        "__typename",
                        emptyList()
                    )
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
                    Fragments.invoke(responseReader)
                }

                /**
                 * As with CmsModule, a null fragment result throws NullPointerException through
                 * !!.
                 */
                @Suppress("NAME_SHADOWING")
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        paging = this.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            com.torlanix.graphql.api.fragment.Paging.invoke(reader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Holds page metadata; only pageContent is requested.
     */
    data class PageMetaData(
        val __typename: String = "CmsThemeMetaData",
        val pageContent: PageContent?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PageMetaData.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@PageMetaData.pageContent?.marshaller())
        }

        override fun toString(): String = "PageMetaData(__typename=${this.__typename}, pageContent=${this.pageContent})"

        companion object {
            @Suppress("NAME_SHADOWING")
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("pageContent", "pageContent", emptyMap(), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<PageMetaData> = ResponseFieldMapper.invoke { responseReader ->
                PageMetaData(responseReader)
            }

            /**
             * __typename is required through !!; pageContent may be null.
             */
            @Suppress("NAME_SHADOWING")
            operator fun invoke(reader: ResponseReader): PageMetaData = reader.run {
                PageMetaData(
                    __typename = this.readString(RESPONSE_FIELDS[0])!!,
                    pageContent = this.readObject(
                        RESPONSE_FIELDS[1]
                    ) { reader -> PageContent.invoke(reader) }
                )
            }
        }
    }

    /**
     * Carries only the page title, which may be null.
     */
    data class PageContent(
        val __typename: String = "PageContent",
        val pageTitle: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PageContent.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@PageContent.pageTitle)
        }

        override fun toString(): String = "PageContent(__typename=${this.__typename}, pageTitle=${this.pageTitle})"

        companion object {
            @Suppress("NAME_SHADOWING")
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("pageTitle", "pageTitle", emptyMap(), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<PageContent> = ResponseFieldMapper.invoke { responseReader ->
                PageContent(responseReader)
            }

            /**
             * pageTitle is read without !!, so a missing or null title yields null instead of
             * failing.
             */
            @Suppress("NAME_SHADOWING")
            operator fun invoke(reader: ResponseReader): PageContent = reader.run {
                PageContent(
                    __typename = this.readString(RESPONSE_FIELDS[0])!!,
                    pageTitle = this.readString(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    /**
     * Shared constants for every instance of the query.
     */
    companion object {
        /**
         * Must match the literal returned by operationId().
         */
        const val OPERATION_ID: String =
            "635da6658cc14235544148cf2757f640385468900709331bbf99a211073228e0"

        /**
         * Minified once when the class loads. The \$ escapes keep Kotlin from treating the
         * variables as string templates. shopId, pageName and offset are declared non-null (Int!,
         * String!, Int!), while pageId is an optional String, matching the Input type of the
         * pageId property. The CmsModule and Paging fragment definitions are appended because the
         * selections above spread them.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getCmsPageOnlyCenter(\$shopId: Int!, \$pageName: String!, \$pageId: String, \$offset: Int!) {\n  cmsTheme(shopId: \$shopId, pageName: \$pageName, device: \"app\", pageId: \$pageId) {\n    __typename\n    center: modules(part: \"center\", offset: \$offset) {\n      __typename\n      data {\n        __typename\n        ... CmsModule\n      }\n      paging {\n        __typename\n        ... Paging\n      }\n    }\n    imageRoutePath\n    pageMetaData {\n      __typename\n      pageContent {\n        __typename\n        pageTitle\n      }\n    }\n  }\n}\nfragment CmsModule on CmsThemeModule {\n  __typename\n  attributes\n  data\n  id\n  moduleIndex\n  moduleKey\n}\nfragment Paging on Paging {\n  __typename\n  next\n  length\n  totalLength\n}")

        /**
         * One anonymous OperationName instance shared by all queries; its name matches the
         * operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getCmsPageOnlyCenter"
        }
    }
}
