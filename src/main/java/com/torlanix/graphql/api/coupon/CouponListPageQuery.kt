/*
 * Defines a GraphQL query that fetches a shop's coupon feed by shop id, together with typed models
 * that read and re-write its response through Apollo's ResponseReader and ResponseWriter. A caller
 * builds the query with a shopId. The variables object supplies that id both as a value map and
 * through an input marshaller, and composeRequestBody packs it with the operation name and
 * document. Going back, parse hands the JSON to SimpleOperationResponseParser, which builds Data
 * through responseFieldMapper. Each nested type's invoke then reads its fields by index from its
 * own RESPONSE_FIELDS array, down the chain Data → Page → CouponListPage → list of Feed → Shop,
 * Coupon and Content. Each marshaller walks the same arrays in the same order to write the tree
 * back out.
 */
package com.torlanix.graphql.api.coupon

import app.salepage.bff.raw.DecimalValue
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * The only input is shopId, a non-null Int that fills the document's $shopId: Int! variable.
 * Because this is a data class, two queries with the same shopId compare equal and have the same
 * hash code.
 */
data class CouponListPageQuery(
    val shopId: Int,
) : Query<CouponListPageQuery.Data, CouponListPageQuery.Data, Operation.Variables> {

    /**
     * Returns the minified text that the companion builds once, so repeated calls do no minifying
     * work.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The raw and wrapped data types are both Data, so the operation's data passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Marked transient so Java serialization of the query skips this anonymous object. Its methods
     * read shopId from the enclosing instance each time they run.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "shopId" must match the variable name declared in QUERY_DOCUMENT, or the server
        // sees no value for $shopId.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to shopId)

        // Writes the same id as a JSON Int under "shopId" when the request body's variables are
        // serialized.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer: InputFieldWriter ->
                writer.writeInt("shopId", shopId)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Supplies the root mapper; the parser calls it with a reader positioned on the response's
     * data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader: ResponseReader -> Data(reader) }
    }

    /**
     * Every other parse overload ends here. The library parser builds the Response<Data> using
     * this query's field mapper, and the supplied adapters decode the two TIMESTAMP custom fields
     * in Coupon.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload can do the actual
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses the library's default adapter set when the caller passes none.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * autoPersistQueries false and withQueryDocument true, so the request body carries the full
     * query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Lets the caller choose both flags, for example to send the operation id with or without the
     * document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Root of the response tree. page is nullable because its field is declared optional.
     */
    data class Data(
        val page: Page?
    ) : Operation.Data {

        companion object {

            operator fun invoke(
                reader: ResponseReader
            ): Data {
                // Index 0 is the "page" entry below; when the server returns null, the lambda is
                // not used and page stays null.
                val page = reader.readObject<Page>(RESPONSE_FIELDS[0]) { Page(it) }
                return Data(
                    page = page
                )
            }

            /**
             * In forObject the arguments are response name, field name, arguments, optional flag
             * and conditions. Here true marks page as nullable, matching the Page? property.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "page",
                    "page",
                    mapOf(),
                    true,
                    listOf()
                )
            )

            /**
             * Builds the same mapper as the query's responseFieldMapper, for callers that need to
             * map Data on its own.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader: ResponseReader -> Data(reader) }
            }
        }

        /**
         * A null page gives a null marshaller, and the field is then written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(RESPONSE_FIELDS[0], page?.marshaller())
            }
        }
    }

    /**
     * The __typename default is used only when the class is built directly; invoke always sets it
     * from the response.
     */
    data class Page(
        val __typename: String = "Page",
        val couponListPage: CouponListPage?
    ) {

        companion object {

            operator fun invoke(
                reader: ResponseReader
            ): Page {
                // __typename is declared non-optional, so !! throws a NullPointerException if the
                // server sends it as null or leaves it out.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The nested reader is scoped to the couponListPage object, so CouponListPage's
                // indices refer to its own array, not this one.
                val couponListPage = reader.readObject<CouponListPage>(RESPONSE_FIELDS[1]) {
                    CouponListPage(
                        it
                    )
                }
                return Page(
                    __typename = __typename,
                    couponListPage = couponListPage
                )
            }

            /**
             * The couponListPage argument is a Variable reference to shopId, not a literal, so its
             * value is resolved from the query's variables whenever the library needs it.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    listOf()
                ),
                ResponseField.forObject(
                    "couponListPage",
                    "couponListPage",
                    mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        )
                    ),
                    true,
                    listOf()
                )
            )

            fun Mapper(): ResponseFieldMapper<Page> {
                return ResponseFieldMapper { reader: ResponseReader -> Page(reader) }
            }
        }

        /**
         * Writes fields in the same index order that invoke reads them, keeping a round trip
         * symmetric.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], couponListPage?.marshaller())
            }
        }
    }

    /**
     * feed is a nullable list whose elements may also be null, so a missing list and a null entry
     * are separate cases.
     */
    data class CouponListPage(
        val __typename: String = "CouponListPage",
        val feed: List<Feed?>?
    ) {

        companion object {

            operator fun invoke(
                reader: ResponseReader
            ): CouponListPage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list element gets its own item reader, and readObject on it builds one
                // Feed. A null list in the response leaves feed as null.
                val feed = reader.readList<Feed>(RESPONSE_FIELDS[1]) {
                    it.readObject<Feed> { feedReader -> Feed(feedReader) }
                }
                return CouponListPage(
                    __typename = __typename,
                    feed = feed
                )
            }

            /**
             * forList carries no element type. How elements are built comes entirely from the
             * lambda in invoke.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    listOf()
                ),
                ResponseField.forList(
                    "feed",
                    "feed",
                    mapOf(),
                    true,
                    listOf()
                )
            )

            fun Mapper(): ResponseFieldMapper<CouponListPage> {
                return ResponseFieldMapper { reader: ResponseReader -> CouponListPage(reader) }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            // A null feed skips the forEach, so no items are written. A null element still writes
            // one null entry through item?.marshaller().
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(
                    RESPONSE_FIELDS[1],
                    feed
                ) { list: List<Feed?>?, itemWriter: ResponseWriter.ListItemWriter ->
                    list?.forEach { item ->
                        itemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * One feed entry links an optional shop, coupon and content, each read as its own nested
     * object.
     */
    data class Feed(
        val __typename: String = "Feed",
        val id: String?,
        val shop: Shop?,
        val coupon: Coupon?,
        val content: Content?
    ) {

        companion object {

            operator fun invoke(
                reader: ResponseReader
            ): Feed {
                // Index order 0–4 is __typename, id, shop, coupon, content. It must match
                // RESPONSE_FIELDS, because reads are positional.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readString(RESPONSE_FIELDS[1])
                // Each nested object is read only when present; otherwise the property is null.
                val shop = reader.readObject<Shop>(RESPONSE_FIELDS[2]) { Shop(it) }
                val coupon = reader.readObject<Coupon>(RESPONSE_FIELDS[3]) { Coupon(it) }
                val content = reader.readObject<Content>(RESPONSE_FIELDS[4]) { Content(it) }
                return Feed(
                    __typename = __typename,
                    id = id,
                    shop = shop,
                    coupon = coupon,
                    content = content
                )
            }

            /**
             * Moving an entry here without changing invoke and marshaller would map a response
             * field into the wrong property.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    listOf()
                ),
                ResponseField.forString(
                    "id",
                    "id",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forObject(
                    "shop",
                    "shop",
                    mapOf(),
                    true,
                    listOf()
                ),
                ResponseField.forObject(
                    "coupon",
                    "coupon",
                    mapOf(),
                    true,
                    listOf()
                ),
                ResponseField.forObject(
                    "content",
                    "content",
                    mapOf(),
                    true,
                    listOf()
                )
            )

            fun Mapper(): ResponseFieldMapper<Feed> {
                return ResponseFieldMapper { reader: ResponseReader -> Feed(reader) }
            }
        }

        /**
         * Same five indices as invoke, so written JSON has the shape that invoke reads back.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeObject(RESPONSE_FIELDS[2], shop?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], coupon?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], content?.marshaller())
            }
        }
    }

    /**
     * Only the title is fetched for a shop. Both fields are plain strings.
     */
    data class Shop(
        val __typename: String = "Shop",
        val title: String?
    ) {

        companion object {

            operator fun invoke(
                reader: ResponseReader
            ): Shop {
                // Same non-null __typename rule as the other types: a missing value throws here.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val title = reader.readString(RESPONSE_FIELDS[1])
                return Shop(
                    __typename = __typename,
                    title = title
                )
            }

            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    listOf()
                ),
                ResponseField.forString(
                    "title",
                    "title",
                    null,
                    true,
                    listOf()
                )
            )

            fun Mapper(): ResponseFieldMapper<Shop> {
                return ResponseFieldMapper { reader: ResponseReader -> Shop(reader) }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
            }
        }
    }

    /**
     * isEnabled, countLimit and usageLimit are read as strings, not booleans or numbers. The two
     * dates are read through the TIMESTAMP adapter into DecimalValue.
     */
    data class Coupon(
        val __typename: String = "Coupon",
        val name: String?,
        val isEnabled: String?,
        val countLimit: String?,
        val usageLimit: String?,
        val type: String?,
        val kind: String?,
        val useStartDate: DecimalValue?,
        val useEndDate: DecimalValue?,
        val userTakeStatus: Boolean?,
        val userUsageStatus: Boolean?
    ) {

        companion object {

            operator fun invoke(
                reader: ResponseReader
            ): Coupon {
                // Reads eleven fields positionally: indices 0–6 are strings, 7–8 are custom
                // timestamps and 9–10 are booleans.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])
                val isEnabled = reader.readString(RESPONSE_FIELDS[2])
                val countLimit = reader.readString(RESPONSE_FIELDS[3])
                val usageLimit = reader.readString(RESPONSE_FIELDS[4])
                val type = reader.readString(RESPONSE_FIELDS[5])
                val kind = reader.readString(RESPONSE_FIELDS[6])
                // readCustomType needs a CustomTypeField. Entries 7 and 8 are built with
                // forCustomType, so the cast holds; putting any other kind of field at those
                // indices would throw ClassCastException.
                val useStartDate = reader.readCustomType<DecimalValue>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val useEndDate = reader.readCustomType<DecimalValue>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
                // Both status flags are optional, so a missing or null value gives a null Boolean
                // rather than false.
                val userTakeStatus = reader.readBoolean(RESPONSE_FIELDS[9])
                val userUsageStatus = reader.readBoolean(RESPONSE_FIELDS[10])
                return Coupon(
                    __typename = __typename,
                    name = name,
                    isEnabled = isEnabled,
                    countLimit = countLimit,
                    usageLimit = usageLimit,
                    type = type,
                    kind = kind,
                    useStartDate = useStartDate,
                    useEndDate = useEndDate,
                    userTakeStatus = userTakeStatus,
                    userUsageStatus = userUsageStatus
                )
            }

            /**
             * For example, RESPONSE_FIELDS[7] is useStartDate with CustomType.TIMESTAMP. Whatever
             * adapter the ScalarTypeAdapters passed to parse map to that type turns the raw value
             * into a DecimalValue.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    listOf()
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forString(
                    "isEnabled",
                    "isEnabled",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forString(
                    "countLimit",
                    "countLimit",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forString(
                    "usageLimit",
                    "usageLimit",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forString(
                    "type",
                    "type",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forString(
                    "kind",
                    "kind",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forCustomType(
                    "useStartDate",
                    "useStartDate",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    listOf()
                ),
                ResponseField.forCustomType(
                    "useEndDate",
                    "useEndDate",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    listOf()
                ),
                ResponseField.forBoolean(
                    "userTakeStatus",
                    "userTakeStatus",
                    null,
                    true,
                    listOf()
                ),
                ResponseField.forBoolean(
                    "userUsageStatus",
                    "userUsageStatus",
                    null,
                    true,
                    listOf()
                )
            )

            /**
             * Builds a standalone mapper for Coupon with the same logic as invoke.
             */
            fun Mapper(): ResponseFieldMapper<Coupon> {
                return ResponseFieldMapper { reader: ResponseReader -> Coupon(reader) }
            }
        }

        /**
         * Mirrors invoke index by index, so each value goes back under the field it came from.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], isEnabled)
                writer.writeString(RESPONSE_FIELDS[3], countLimit)
                writer.writeString(RESPONSE_FIELDS[4], usageLimit)
                writer.writeString(RESPONSE_FIELDS[5], type)
                writer.writeString(RESPONSE_FIELDS[6], kind)
                // Uses the same casts as the read side, so the adapter for TIMESTAMP also encodes
                // the dates when writing.
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, useStartDate)
                writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, useEndDate)
                writer.writeBoolean(RESPONSE_FIELDS[9], userTakeStatus)
                writer.writeBoolean(RESPONSE_FIELDS[10], userUsageStatus)
            }
        }
    }

    /**
     * The default __typename "FeedContent" differs from the class name. As with the other types,
     * invoke replaces it with the server's value.
     */
    data class Content(
        val __typename: String = "FeedContent",
        val uuid: String?
    ) {

        companion object {

            operator fun invoke(
                reader: ResponseReader
            ): Content {
                // A null __typename throws here, the same as in the other nested types.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val uuid = reader.readString(RESPONSE_FIELDS[1])
                return Content(
                    __typename = __typename,
                    uuid = uuid
                )
            }

            /**
             * Only uuid is fetched besides __typename, and it may be null.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    listOf()
                ),
                ResponseField.forString(
                    "uuid",
                    "uuid",
                    null,
                    true,
                    listOf()
                )
            )

            fun Mapper(): ResponseFieldMapper<Content> {
                return ResponseFieldMapper { reader: ResponseReader -> Content(reader) }
            }
        }

        /**
         * Writes __typename and uuid in the same order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], uuid)
            }
        }
    }

    companion object {

        /**
         * Returned by operationId(), and passed to the request body composer along with the query.
         */
        const val OPERATION_ID = "b8304f2ebb06e1eaafd4fa7765c1aed90d2dd3a2446dd81e29c39e15484c2811"

        /**
         * The ${'$'} pieces put a literal dollar sign into the text, so Kotlin does not treat
         * $shopId as string interpolation. The selection set must stay in step with every
         * RESPONSE_FIELDS array above, since parsing reads exactly those fields.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query CouponListPage(${'$'}shopId: Int!) {
              page {
                __typename
                couponListPage(shopId: ${'$'}shopId) {
                  __typename
                  feed {
                    __typename
                    id
                    shop {
                      __typename
                      title
                    }
                    coupon {
                      __typename
                      name
                      isEnabled
                      countLimit
                      usageLimit
                      type
                      kind
                      useStartDate
                      useEndDate
                      userTakeStatus
                      userUsageStatus
                    }
                    content {
                      __typename
                      uuid
                    }
                  }
                }
              }
            }
            """.trimIndent()
        )

        /**
         * The name must match the one in "query CouponListPage" in the document, since it is sent
         * together with that text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CouponListPage"
            }
        }
    }
}
