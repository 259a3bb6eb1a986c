/*
 * Sends one GraphQL query that loads a shop page's theme and turns the JSON reply into a tree of
 * immutable data classes. The query object holds its three variables, the minified query text, a
 * fixed operation id and the operation name, and exposes them to the Apollo runtime through the
 * Operation interface. Parsing runs top down: Data reads cmsTheme, which reads header, center,
 * imageRoutePath and pageMetaData, and each nested class reads its own fields through its
 * RESPONSE_FIELDS array. Each class also has a marshaller that writes the same fields back in the
 * same index order, so reading and writing mirror each other.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.Input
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
import com.torlanix.graphql.api.fragment.CmsModule
import com.torlanix.graphql.api.fragment.Paging as PagingFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * shopId and pageName are required by the query text (Int! and String!). pageId defaults to
 * Input.absent(), which leaves it out of the variables map rather than sending null. As a data
 * class, equality and hashCode cover only these three parameters and not the transient variables
 * object below.
 */
data class GetCmsPageWithHeaderQuery(
    val shopId: Int,
    val pageName: String,
    val pageId: Input<String> = Input.absent()
) : Query<GetCmsPageWithHeaderQuery.Data, GetCmsPageWithHeaderQuery.Data, Operation.Variables> {

    /**
     * Returns the one Variables object created with the query. It reads the constructor vals on
     * each valueMap() call, so its values match the query's values.
     */
    override fun variables(): Operation.Variables {
        return this.variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * The text is minified once in the companion, and every call returns that same string.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the raw and the wrapped type in the Query signature, so the parsed value passes
     * through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Each call returns a new mapper that builds the root Data from a reader, just as
     * Data.Mapper() does.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper<Data> { reader -> Data(reader) }
    }

    /**
     * The other parse overloads end up here. Byte strings are first copied into an okio Buffer,
     * and the overloads without adapters use ScalarTypeAdapters.DEFAULT. Read failures from the
     * source propagate as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Writing into a fresh Buffer gives a BufferedSource over the bytes, so the source-based
        // overload does the actual parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Composes a body with automatic persisted queries off and the full query document included.
     * The no-argument overload uses the same flags, while this one takes caller-supplied scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Lets the caller set both flags. For example, autoPersistQueries = true with
     * withQueryDocument = false passes those choices to the composer in place of the defaults
     * false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps insertion order, so entries come out as shopId, pageName, and
            // then pageId when it is present.
            val result = LinkedHashMap<String, Any?>()
            result["shopId"] = this@GetCmsPageWithHeaderQuery.shopId
            result["pageName"] = this@GetCmsPageWithHeaderQuery.pageName
            // Only a defined Input adds a key. With shopId 7, pageName "home" and the default
            // absent pageId, the map is {shopId=7, pageName=home}. A defined Input holding "42"
            // adds pageId=42, and a defined Input holding null adds the key with a null value.
            if (this@GetCmsPageWithHeaderQuery.pageId.defined) {
                result["pageId"] = this@GetCmsPageWithHeaderQuery.pageId.value
            }
            return result
        }

        // The marshaller it creates receives the whole query, not just this map.
        override fun marshaller() = GetCmsPageWithHeaderQueryVariablesMarshaller(this@GetCmsPageWithHeaderQuery)
    }

    /**
     * Root of the response. cmsTheme is declared nullable in RESPONSE_FIELDS, so a null theme in
     * the reply yields Data(cmsTheme = null) rather than a failure.
     */
    data class Data(
        val cmsTheme: CmsTheme?
    ) : Operation.Data {
        /**
         * A null cmsTheme passes a null marshaller, so the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], cmsTheme?.marshaller())
            }
        }
        companion object {
            /**
             * The argument map mirrors the query text. Entries of kind Variable name a query
             * variable (shopId, pageName, pageId) instead of holding a value, and device is the
             * literal "app". Changes to the arguments in QUERY_DOCUMENT need the same change here.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("cmsTheme", "cmsTheme", mapOf(
                    "shopId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "shopId"
                    ), "pageName" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "pageName"
                    ), "device" to "app", "pageId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "pageId"
                    )
                ), true,
                    emptyList())
            )

            /**
             * reader.run makes readObject resolve against this reader. The lambda receives a
             * nested reader scoped to the cmsTheme object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return reader.run {
                    val cmsTheme = readObject<CmsTheme>(RESPONSE_FIELDS[0]) { reader ->
                        CmsTheme(reader)
                    }

                    Data(cmsTheme = cmsTheme)
                }
            }

            /**
             * Same result as invoke, wrapped in the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper<Data> { reader -> Data(reader) }
            }
        }
    }

    /**
     * header and center are two aliased selections of the same schema field, modules, told apart
     * by the part argument. Each is therefore read under its alias, not under "modules".
     */
    data class CmsTheme(
        val __typename: String = "CmsTheme",
        val header: Header?,
        val center: Center?,
        val imageRoutePath: String?,
        val pageMetaData: PageMetaData?
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS index order. A null child passes a null marshaller,
         * which writes that field as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], center?.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], imageRoutePath)
                writer.writeObject(RESPONSE_FIELDS[4], pageMetaData?.marshaller())
            }
        }
        companion object {
            /**
             * invoke and marshaller both address these entries by index. Inserting or reordering
             * an entry must be matched in both. __typename is the only field marked non-nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("header", "modules", mapOf<String, Any>(
                    "part" to "header"
                ), true, emptyList()),
                ResponseField.forObject("center", "modules", mapOf<String, Any>(
                    "part" to "center"
                ), true, emptyList()),
                ResponseField.forString("imageRoutePath", "imageRoutePath", null, true,
                    emptyList()),
                ResponseField.forObject("pageMetaData", "pageMetaData", null, true,
                    emptyList())
            )

            operator fun invoke(reader: ResponseReader): CmsTheme {
                return reader.run {
                    // __typename is declared non-null, so !! turns a missing or null value into a
                    // NullPointerException that stops parsing of this response.
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // The child object is parsed with a nested reader. header may be null in the
                    // reply, in which case the property is null.
                    val header = readObject<Header>(RESPONSE_FIELDS[1]) { reader ->
                        Header(reader)
                    }

                    val center = readObject<Center>(RESPONSE_FIELDS[2]) { reader ->
                        Center(reader)
                    }

                    // imageRoutePath is a plain nullable string with no nested parsing.
                    val imageRoutePath = readString(RESPONSE_FIELDS[3])
                    val pageMetaData = readObject<PageMetaData>(RESPONSE_FIELDS[4]) { reader ->
                        PageMetaData(reader)
                    }

                    // The default __typename "CmsTheme" applies only to direct construction. On
                    // the parsing path, the value read from the reply is passed in.
                    CmsTheme(__typename = __typename, header = header, center = center,
                        imageRoutePath = imageRoutePath, pageMetaData = pageMetaData)
                }
            }

            fun Mapper(): ResponseFieldMapper<CmsTheme> {
                return ResponseFieldMapper<CmsTheme> { reader -> CmsTheme(reader) }
            }
        }
    }

    /**
     * Page metadata. Only pageContent is selected, and this object and pageContent may each be
     * null on its own.
     */
    data class PageMetaData(
        val __typename: String = "CmsThemeMetaData",
        val pageContent: PageContent?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], pageContent?.marshaller())
            }
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("pageContent", "pageContent", null, true,
                    emptyList())
            )

            /**
             * Parses like CmsTheme: a required __typename, then a nullable nested object.
             */
            operator fun invoke(reader: ResponseReader): PageMetaData {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    val pageContent = readObject<PageContent>(RESPONSE_FIELDS[1]) { reader ->
                        PageContent(reader)
                    }

                    PageMetaData(__typename = __typename, pageContent = pageContent)
                }
            }

            fun Mapper(): ResponseFieldMapper<PageMetaData> {
                return ResponseFieldMapper<PageMetaData> { reader -> PageMetaData(reader) }
            }
        }
    }

    /**
     * Leaf of the metadata branch. A page without a title parses to pageTitle = null.
     */
    data class PageContent(
        val __typename: String = "PageContent",
        val pageTitle: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], pageTitle)
            }
        }
        companion object {
            /**
             * Only __typename is non-nullable; pageTitle accepts null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("pageTitle", "pageTitle", null, true, emptyList())
            )

            operator fun invoke(reader: ResponseReader): PageContent {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    val pageTitle = readString(RESPONSE_FIELDS[1])
                    PageContent(__typename = __typename, pageTitle = pageTitle)
                }
            }

            fun Mapper(): ResponseFieldMapper<PageContent> {
                return ResponseFieldMapper<PageContent> { reader -> PageContent(reader) }
            }
        }
    }

    /**
     * The center part of the page: a nullable list of modules plus paging information, which
     * Header does not select.
     */
    data class Center(
        val __typename: String = "CmsThemeModules",
        val `data`: List<Data2?>?,
        val paging: Paging?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each element goes through the item writer. A null element is written as a null
                // entry, so list positions are kept. A null list writes null for the whole field.
                writer.writeList(RESPONSE_FIELDS[1], data) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
                writer.writeObject(RESPONSE_FIELDS[2], paging?.marshaller())
            }
        }
        companion object {
            /**
             * data is a list field, so it is read with readList; paging is a single nested object.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList("data", "data", null, true, emptyList()),
                ResponseField.forObject("paging", "paging", null, true, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Center {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // readList runs the lambda once per element, and readObject builds a Data2
                    // from each element object. The type List<Data2?>? keeps both null elements
                    // and a null list.
                    val `data` = readList<Data2>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Data2> { reader ->
                            Data2(reader)
                        }
                    }

                    // Paging is optional: a null paging object in the reply leaves this property
                    // null.
                    val paging = readObject<Paging>(RESPONSE_FIELDS[2]) { reader ->
                        Paging(reader)
                    }

                    Center(__typename = __typename, `data` = `data`, paging = paging)
                }
            }

            fun Mapper(): ResponseFieldMapper<Center> {
                return ResponseFieldMapper<Center> { reader -> Center(reader) }
            }
        }
    }

    /**
     * One module in the center list. __typename is read directly, and the module's other fields
     * come through the CmsModule fragment held in Fragments.
     */
    data class Data2(
        val __typename: String = "CmsThemeModule",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment marshaller writes into this same writer, so the fragment's fields
                // land flat in the module object, not under a nested key.
                fragments.marshaller().marshal(writer)
            }
        }
        data class Fragments(
            val cmsModule: CmsModule
        ) {
            /**
             * writeFragment hands the writer to the CmsModule marshaller, which writes that
             * fragment's own fields.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(cmsModule.marshaller())
                }
            }
            companion object {
                /**
                 * A fragment field with no type conditions, so readFragment reads CmsModule from
                 * the current object rather than from a child field.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return reader.run {
                        // The !! makes the CmsModule fragment required: a null result from
                        // readFragment raises a NullPointerException.
                        val cmsModule = readFragment<CmsModule>(RESPONSE_FIELDS[0]) { reader ->
                            CmsModule(reader)
                        }!!

                        Fragments(cmsModule = cmsModule)
                    }
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper<Fragments> { reader -> Fragments(reader) }
                }
            }
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Data2 {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // Fragments reads from the same reader, positioned on the module object, so
                    // the fragment's fields come from the same JSON object as __typename.
                    val fragments = Fragments(reader)
                    Data2(__typename = __typename, fragments = fragments)
                }
            }

            /**
             * Same as invoke, exposed as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data2> {
                return ResponseFieldMapper<Data2> { reader -> Data2(reader) }
            }
        }
    }

    /**
     * Pagination info for the center modules. Fragments wraps the Paging fragment under the import
     * alias PagingFragment, because this nested class has the same simple name.
     */
    data class Paging(
        val __typename: String = "Paging",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Like the module classes, the fragment's fields are written flat into the paging
                // object.
                fragments.marshaller().marshal(writer)
            }
        }
        data class Fragments(
            val paging: PagingFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(paging.marshaller())
                }
            }
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return reader.run {
                        // As with CmsModule, !! makes the Paging fragment required whenever the
                        // paging object itself is present.
                        val paging = readFragment<PagingFragment>(RESPONSE_FIELDS[0]) { reader ->
                            PagingFragment(reader)
                        }!!

                        Fragments(paging = paging)
                    }
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper<Fragments> { reader -> Fragments(reader) }
                }
            }
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Paging {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // Reads the fragment from the same paging object that supplied __typename.
                    val fragments = Fragments(reader)
                    Paging(__typename = __typename, fragments = fragments)
                }
            }

            fun Mapper(): ResponseFieldMapper<Paging> {
                return ResponseFieldMapper<Paging> { reader -> Paging(reader) }
            }
        }
    }

    /**
     * Same shape as Center without paging. Its elements are Data1, a separate type with the same
     * structure as Data2.
     */
    data class Header(
        val __typename: String = "CmsThemeModules",
        val `data`: List<Data1?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Null elements and a null list are written as null, as in Center.
                writer.writeList(RESPONSE_FIELDS[1], data) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
            }
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList("data", "data", null, true, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Header {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // Same list handling as Center: null elements and a null list survive parsing
                    // as null.
                    val `data` = readList<Data1>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Data1> { reader ->
                            Data1(reader)
                        }
                    }

                    Header(__typename = __typename, `data` = `data`)
                }
            }

            fun Mapper(): ResponseFieldMapper<Header> {
                return ResponseFieldMapper<Header> { reader -> Header(reader) }
            }
        }
    }

    /**
     * One module in the header list, parsed and written the same way as Data2.
     */
    data class Data1(
        val __typename: String = "CmsThemeModule",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes the CmsModule fragment's fields into this module's object, after
                // __typename.
                fragments.marshaller().marshal(writer)
            }
        }
        data class Fragments(
            val cmsModule: CmsModule
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(cmsModule.marshaller())
                }
            }
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return reader.run {
                        // A missing CmsModule fragment raises a NullPointerException here as well.
                        val cmsModule = readFragment<CmsModule>(RESPONSE_FIELDS[0]) { reader ->
                            CmsModule(reader)
                        }!!

                        Fragments(cmsModule = cmsModule)
                    }
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper<Fragments> { reader -> Fragments(reader) }
                }
            }
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Data1 {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // Reads the fragment from the reader already positioned on this module's
                    // object.
                    val fragments = Fragments(reader)
                    Data1(__typename = __typename, fragments = fragments)
                }
            }

            fun Mapper(): ResponseFieldMapper<Data1> {
                return ResponseFieldMapper<Data1> { reader -> Data1(reader) }
            }
        }
    }
    companion object {
        /**
         * Built once when the companion object initialises. trimMargin strips everything up to
         * each leading pipe, ${'$'} produces a literal dollar sign inside the Kotlin string, and
         * the minifier compacts whitespace. The CmsModule and Paging fragment definitions follow
         * the query because its selection sets spread them.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getCmsPageWithHeader(${'$'}shopId: Int!, ${'$'}pageName: String!, ${'$'}pageId: String) {
        |  cmsTheme(shopId: ${'$'}shopId, pageName: ${'$'}pageName, device: "app", pageId: ${'$'}pageId) {
        |    __typename
        |    header: modules(part: "header") {
        |      __typename
        |      data {
        |        __typename
        |        ... CmsModule
        |      }
        |    }
        |    center: modules(part: "center") {
        |      __typename
        |      data {
        |        __typename
        |        ... CmsModule
        |      }
        |      paging {
        |        __typename
        |        ... Paging
        |      }
        |    }
        |    imageRoutePath
        |    pageMetaData {
        |      __typename
        |      pageContent {
        |        __typename
        |        pageTitle
        |      }
        |    }
        |  }
        |}
        |fragment CmsModule on CmsThemeModule {
        |  __typename
        |  attributes
        |  data
        |  id
        |  moduleIndex
        |  moduleKey
        |}
        |fragment Paging on Paging {
        |  __typename
        |  next
        |  length
        |  totalLength
        |}
        """.trimMargin()
        )

        /**
         * A fixed string that operationId() returns unchanged. It is not computed from
         * QUERY_DOCUMENT here, so editing the document leaves it as it is.
         */
        const val OPERATION_ID: String =
                "96062481b8be52aaf5d381d01288bf46a6168a1e3ba6077984a1131a267399f1"

        /**
         * Returns the same name that the query text declares, getCmsPageWithHeader.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getCmsPageWithHeader"
            }
        }
    }
}
