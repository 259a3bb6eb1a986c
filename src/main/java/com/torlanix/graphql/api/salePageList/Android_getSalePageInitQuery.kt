/*
 * Describes one GraphQL query with Apollo's runtime types: it sends a shop id, a category id and
 * paging or sorting values, and gets back the shop category's card settings, its sale page list
 * and its ad layout templates. Constructor values become request variables through a variables
 * object whose map and marshaller skip each optional Input that is not defined. The request body
 * is built from QUERY_DOCUMENT and those variables. SimpleOperationResponseParser turns the
 * response into Data through responseFieldMapper, and each nested type then reads its fields by
 * index from its own RESPONSE_FIELDS. The marshaller methods write the same fields back in the
 * same order, so the document, the field arrays and the readers must stay in step.
 */
package com.torlanix.graphql.api.salePageList

import com.apollographql.apollo.api.Input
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
import com.torlanix.graphql.api.fragment.LayoutTemplateData
import com.torlanix.graphql.api.fragment.SalePageListResponse
import java.io.IOException
import java.util.LinkedHashMap
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query for a shop category's sale page list together with its category ad layout templates.
 */
data class Android_getSalePageInitQuery(
    val shopId: Int,
    val categoryId: Int,
    val salePageListOrderBy: Input<String> = Input.absent<String>(),
    val salePageListIsCuratorable: Input<Boolean> = Input.absent<Boolean>(),
    val salePageListStartIndex: Int,
    val templateTargetId: Input<String> = Input.absent<String>()
) : Query<Android_getSalePageInitQuery.Data, Android_getSalePageInitQuery.Data, Operation.Variables> {

    // Only values that were explicitly set are sent as variables.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variable map in insertion order, since LinkedHashMap keeps it. The three Int
        // values are always present. An optional Input goes in only when defined, so an absent
        // orderBy leaves its key out, while a defined Input holding null puts the key in with a
        // null value. The enclosing field is @Transient, so it is left out of Java serialization
        // of the query.
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["shopId"] = shopId
            map["categoryId"] = categoryId
            // For example, salePageListOrderBy defined as "Newest" with the other two optionals
            // absent gives shopId, categoryId, salePageListOrderBy and salePageListStartIndex, in
            // that order.
            if (salePageListOrderBy.defined) {
                map["salePageListOrderBy"] = salePageListOrderBy.value
            }
            if (salePageListIsCuratorable.defined) {
                map["salePageListIsCuratorable"] = salePageListIsCuratorable.value
            }
            map["salePageListStartIndex"] = salePageListStartIndex
            if (templateTargetId.defined) {
                map["templateTargetId"] = templateTargetId.value
            }
            return map
        }

        // Writes the same variables as valueMap, under the same rules for defined Inputs. Any
        // variable added to one of these two methods must be added to the other, or the map and
        // the serialized JSON will disagree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeInt("shopId", shopId)
                writer.writeInt("categoryId", categoryId)
                if (salePageListOrderBy.defined) {
                    writer.writeString("salePageListOrderBy", salePageListOrderBy.value)
                }
                if (salePageListIsCuratorable.defined) {
                    writer.writeBoolean("salePageListIsCuratorable", salePageListIsCuratorable.value)
                }
                // Non-null Int! in the query document, so it is written every time, with no
                // defined check.
                writer.writeInt("salePageListStartIndex", salePageListStartIndex)
                if (templateTargetId.defined) {
                    writer.writeString("templateTargetId", templateTargetId.value)
                }
            }
        }
    }

    /**
     * Root result with both top-level fields nullable, so a missing shop category or template list
     * shows up as null and does not stop parsing.
     */
    data class Data(
        val shopCategory: ShopCategory?,
        val layoutTemplate: List<LayoutTemplate?>?
    ) : Operation.Data {
        /**
         * Writes fields in RESPONSE_FIELDS index order. A null shopCategory passes a null
         * marshaller, which writes the field as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    shopCategory?.marshaller()
                )
                // The lambda receives the list itself, so a null list writes nothing through
                // forEach. A null element is written as a null object, which keeps its position in
                // the list.
                writer.writeList(
                    RESPONSE_FIELDS[1],
                    layoutTemplate,
                    { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller())
                        }
                    }
                )
            }
        }

        companion object {
            /**
             * Index 0 is shopCategory and index 1 is layoutTemplate, and invoke and marshaller
             * both depend on this order. Argument maps of kind Variable name a query variable by
             * its string. The literal arguments MobileHome, SpCatAd and ShopCategory must match
             * the literals in QUERY_DOCUMENT, because these maps describe that document's
             * arguments.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "shopCategory",
                    "shopCategory",
                    mapOf(
                        "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                        "categoryId" to mapOf("kind" to "Variable", "variableName" to "categoryId")
                    ),
                    true,
                    emptyList()
                ),
                ResponseField.forList(
                    "layoutTemplate",
                    "layoutTemplate",
                    mapOf(
                        "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                        "layoutCode" to "MobileHome",
                        "templateCode" to "SpCatAd",
                        "targetType" to "ShopCategory",
                        "targetId" to mapOf("kind" to "Variable", "variableName" to "templateTargetId")
                    ),
                    true,
                    emptyList()
                )
            )

            /**
             * Wraps invoke so the reader can be passed wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    Data.invoke(responseReader)
                }
            }

            /**
             * Each readObject calls the nested invoke with a reader scoped to that sub-object. A
             * null field in the response yields null and the lambda is not called.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    shopCategory = reader.readObject<ShopCategory>(
                        RESPONSE_FIELDS[0],
                        { reader1 ->
                            ShopCategory.invoke(reader1)
                        }
                    ),
                    layoutTemplate = reader.readList<LayoutTemplate>(
                        RESPONSE_FIELDS[1],
                        { listItemReader ->
                            listItemReader.readObject<LayoutTemplate> { reader1 ->
                                LayoutTemplate.invoke(reader1)
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * The category node, whose card attributes and sale page list are each nullable.
     */
    data class ShopCategory(
        val __typename: String = "ShopCategory",
        val productCardAttribute: ProductCardAttribute?,
        val salePageList: SalePageList?
    ) {
        /**
         * Writes __typename first, then the two nested objects, following the indices in
         * RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    productCardAttribute?.marshaller()
                )
                writer.writeObject(
                    RESPONSE_FIELDS[2],
                    salePageList?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The salePageList entry fixes maxCount at the literal "40", matching the document,
             * while startIndex, orderBy and isCuratorable come from variables. The __typename
             * entry is non-null, which matches the !! in invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject(
                    "productCardAttribute",
                    "productCardAttribute",
                    emptyMap(),
                    true,
                    emptyList()
                ),
                ResponseField.forObject(
                    "salePageList",
                    "salePageList",
                    mapOf(
                        "startIndex" to mapOf("kind" to "Variable", "variableName" to "salePageListStartIndex"),
                        "maxCount" to "40",
                        "orderBy" to mapOf("kind" to "Variable", "variableName" to "salePageListOrderBy"),
                        "isCuratorable" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "salePageListIsCuratorable"
                        )
                    ),
                    true,
                    emptyList()
                )
            )

            /**
             * Same wrapping pattern as Data.Mapper, for readers that need a ShopCategory mapper.
             */
            fun Mapper(): ResponseFieldMapper<ShopCategory> {
                return ResponseFieldMapper { responseReader ->
                    ShopCategory.invoke(responseReader)
                }
            }

            /**
             * The !! on __typename throws NullPointerException while parsing if the response has
             * no type name. The two nested objects are read as nullable.
             */
            operator fun invoke(reader: ResponseReader): ShopCategory {
                return ShopCategory(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    productCardAttribute = reader.readObject<ProductCardAttribute>(
                        RESPONSE_FIELDS[1],
                        { reader1 ->
                            ProductCardAttribute.invoke(reader1)
                        }
                    ),
                    salePageList = reader.readObject<SalePageList>(
                        RESPONSE_FIELDS[2],
                        { reader1 ->
                            SalePageList.invoke(reader1)
                        }
                    )
                )
            }
        }
    }

    /**
     * Display flags for product cards. The three Boolean flags are non-null in both the field
     * array and the constructor; only imgRatio may be null.
     */
    data class ProductCardAttribute(
        val __typename: String = "SalePageProductCardAttribute",
        val isFavButtonVisible: Boolean,
        val isShoppingCartButtonVisible: Boolean,
        val isSoldCountVisible: Boolean,
        val imgRatio: String?
    ) {
        /**
         * Field order here matches indices 0 to 4 of RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isFavButtonVisible)
                writer.writeBoolean(RESPONSE_FIELDS[2], isShoppingCartButtonVisible)
                writer.writeBoolean(RESPONSE_FIELDS[3], isSoldCountVisible)
                writer.writeString(RESPONSE_FIELDS[4], imgRatio)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forBoolean(
                    "isFavButtonVisible",
                    "isFavButtonVisible",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField.forBoolean(
                    "isShoppingCartButtonVisible",
                    "isShoppingCartButtonVisible",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField.forBoolean(
                    "isSoldCountVisible",
                    "isSoldCountVisible",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField.forString("imgRatio", "imgRatio", emptyMap(), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<ProductCardAttribute> {
                return ResponseFieldMapper { responseReader ->
                    ProductCardAttribute.invoke(responseReader)
                }
            }

            /**
             * A missing or null value for any of the three flags fails at its !! with a
             * NullPointerException, which stops the whole response from parsing. A null imgRatio
             * is kept as null.
             */
            operator fun invoke(reader: ResponseReader): ProductCardAttribute {
                return ProductCardAttribute(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isFavButtonVisible = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    isShoppingCartButtonVisible = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    isSoldCountVisible = reader.readBoolean(RESPONSE_FIELDS[3])!!,
                    imgRatio = reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }
    }

    /**
     * Wraps the SalePageListResponse fragment. Only __typename is a field of its own; every other
     * field of the list belongs to the fragment.
     */
    data class SalePageList(
        val __typename: String = "SalePageListResponse",
        val fragments: Fragments
    ) {
        /**
         * The fragment writes its fields into the same writer just after __typename, so they end
         * up in the same JSON object and not in a nested one.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the single fragment that the sale page list selection spreads.
         */
        data class Fragments(
            val salePageListResponse: SalePageListResponse
        ) {
            /**
             * writeFragment hands off to the fragment's own marshaller, so the fragment type
             * decides which fields are written.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(salePageListResponse.marshaller())
                }
            }

            companion object {
                /**
                 * A forFragment field keyed on __typename, which readFragment uses to read the
                 * fragment from the current object.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { responseReader ->
                        Fragments.invoke(responseReader)
                    }
                }

                /**
                 * The !! means a null result from readFragment throws here, so a SalePageList
                 * cannot be built without its fragment data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        salePageListResponse = reader.readFragment<SalePageListResponse>(RESPONSE_FIELDS[0]) { reader1 ->
                            SalePageListResponse.invoke(reader1)
                        }!!
                    )
                }
            }
        }

        companion object {
            /**
             * Index 0 supplies the non-null __typename that invoke reads.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<SalePageList> {
                return ResponseFieldMapper { responseReader ->
                    SalePageList.invoke(responseReader)
                }
            }

            /**
             * The same reader goes to Fragments.invoke, so the fragment reads its fields from the
             * current object, just as the marshaller writes them there.
             */
            operator fun invoke(reader: ResponseReader): SalePageList {
                return SalePageList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }
        }
    }

    /**
     * Wraps the LayoutTemplateData fragment for one item of the layoutTemplate list, following the
     * same pattern as SalePageList.
     */
    data class LayoutTemplate(
        val __typename: String = "LayoutTemplateData",
        val fragments: Fragments
    ) {
        /**
         * __typename comes first, then the fragment's own fields, written into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val layoutTemplateData: LayoutTemplateData
        ) {
            /**
             * The fragment's marshaller decides which template fields are written.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(layoutTemplateData.marshaller())
                }
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { responseReader ->
                        Fragments.invoke(responseReader)
                    }
                }

                /**
                 * Reads the whole item as LayoutTemplateData. A null from readFragment fails at
                 * the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        layoutTemplateData = reader.readFragment<LayoutTemplateData>(RESPONSE_FIELDS[0]) { reader1 ->
                            LayoutTemplateData.invoke(reader1)
                        }!!
                    )
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<LayoutTemplate> {
                return ResponseFieldMapper { responseReader ->
                    LayoutTemplate.invoke(responseReader)
                }
            }

            /**
             * Reads __typename with !! and then gives the same reader to the fragment, so the
             * fragment reads from this list item's own object.
             */
            operator fun invoke(reader: ResponseReader): LayoutTemplate {
                return LayoutTemplate(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }
        }
    }

    /**
     * A fixed identifier string. Apollo uses it in place of the document text when queries are
     * sent as persisted queries.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the parsed type and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the single variables object built at construction, so its map and marshaller read
     * the constructor values given to this instance.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this to turn the root of the response data into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
            Data.invoke(reader)
        }
    }

    /**
     * Sends the full query document without automatic persisted queries, using the default scalar
     * adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Same as the no-argument overload, but the caller supplies the scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets the caller pick the persisted-query mode and whether the document text goes into the
     * body. Both flags are passed straight to OperationRequestBodyComposer.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Every parse overload ends in the BufferedSource overload, with the default scalar adapters
     * when none are given.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> {
        // The response parser reads from a BufferedSource, so the ByteString is first written into
        // an okio Buffer.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> {
        // The parser reads the JSON envelope and builds Data through responseFieldMapper. Any
        // IOException from reading is passed on to the caller, as the @Throws annotation declares.
        return SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )
    }

    companion object {
        /**
         * Must correspond to QUERY_DOCUMENT, because the id stands in for the document when the
         * document text is left out of the request.
         */
        const val OPERATION_ID: String = "0f8e2d979f585bb7fe9df6a8a19939bd8970fcc0aefeb7a6f86e7055b7784148"

        /**
         * Minified once, when the companion object is initialized. The escaped dollar signs stop
         * Kotlin string templates, so each variable reaches the server unchanged. The non-null
         * Int! variables match the plain Int constructor parameters, and the nullable ones match
         * the Input parameters. The fragment definitions are included because the selections
         * spread them.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                "query android_getSalePageInit(\$shopId: Int!, \$categoryId: Int!, \$salePageListOrderBy: String, \$salePageListIsCuratorable: Boolean, \$salePageListStartIndex: Int!, \$templateTargetId: String) {\n  shopCategory(shopId: \$shopId, categoryId: \$categoryId) {\n    __typename\n    productCardAttribute {\n      __typename\n      isFavButtonVisible\n      isShoppingCartButtonVisible\n      isSoldCountVisible\n      imgRatio\n    }\n    salePageList(startIndex: \$salePageListStartIndex, maxCount: 40, orderBy: \$salePageListOrderBy, isCuratorable: \$salePageListIsCuratorable) {\n      __typename\n      ... SalePageListResponse\n    }\n  }\n  layoutTemplate(shopId: \$shopId, layoutCode: \"MobileHome\", templateCode: \"SpCatAd\", targetType: \"ShopCategory\", targetId: \$templateTargetId) {\n    __typename\n    ... LayoutTemplateData\n  }\n}\nfragment LayoutTemplateData on LayoutTemplateData {\n  __typename\n  act\n  color\n  displayDef\n  link\n  order\n  picHeight\n  picWidth\n  picturePath {\n    __typename\n    fullUrl\n    imagePath\n    lastUpdatedTime\n    rootUrl\n  }\n  price\n  salePageId\n  slaveTitle\n  suggestPrice\n  targetInfo {\n    __typename\n    targetAct\n    targetId\n    targetPosition\n    targetProperty\n    targetType\n  }\n  title\n}\nfragment SalePageListResponse on SalePageListResponse {\n  __typename\n  dataSource\n  listModeDef\n  orderByDef\n  salePageList {\n    __typename\n    ... SalePage\n  }\n  shopCategoryId\n  shopCategoryName\n  statusDef\n  totalSize\n}\nfragment SalePage on SalePage {\n  __typename\n  salePageId\n  title\n  price\n  isDynamicPic\n  dynamicPicUrl\n  picList\n  picUrl\n  suggestPrice\n  isSoldOut\n  isComingSoon\n}"
            )

        /**
         * The returned name must match the operation name declared at the start of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_getSalePageInit"
        }
    }
}
