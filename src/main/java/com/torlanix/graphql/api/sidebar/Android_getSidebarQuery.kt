/*
 * Describes one GraphQL query that fetches up to six independent sidebar sections for a shop and
 * turns the JSON reply into a tree of immutable Kotlin data classes. The query object holds a shop
 * id and six flags. The request body composer receives these values together with QUERY_DOCUMENT,
 * and each flag drives an @include directive, so only the requested sections come back. On the way
 * back, parse hands the bytes to the library parser, which calls responseFieldMapper and so runs
 * Data.invoke. Each nested class's invoke then reads its own RESPONSE_FIELDS by index and calls
 * the invoke of its children. Each marshaller walks the same arrays in the same order to write the
 * tree back out, so the array, the reader and the writer of every class must stay aligned with one
 * another and with the query text.
 */
package com.torlanix.graphql.api.sidebar

import app.salepage.bff.raw.DecimalValue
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
import com.torlanix.graphql.api.fragment.SidebarCategoryList
import com.torlanix.graphql.api.fragment.SidebarCmsLink
import com.torlanix.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the seven query variables as constructor properties. Because this is a data class, equals
 * and hashCode cover only these seven values and not the variables object declared in the body, so
 * two queries for the same shop with the same flags compare equal. Data serves as both the raw and
 * the wrapped result type, which is why wrapData can return its argument unchanged.
 */
data class Android_getSidebarQuery(
    val shopId: Int,
    val loadEcouponList: Boolean,
    val loadActivityList: Boolean,
    val loadShopIntroduction: Boolean,
    val loadCmsSidebarInfo: Boolean,
    val loadCategoryList: Boolean,
    val loadCouponList: Boolean
) : Query<Android_getSidebarQuery.Data, Android_getSidebarQuery.Data, Operation.Variables> {
    /**
     * Returns the constant from the companion object, so every instance gives the same identifier
     * whatever its shop id or flags.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns text that is minified once, when the companion object is initialised, not on each
     * call.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Identity mapping, because the query declares Data for both its raw and its wrapped type
     * parameter.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    // Query variables taken from the constructor arguments.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call, keyed by the variable names exactly as they are declared
        // after the $ signs in QUERY_DOCUMENT. With shopId = 12 and every flag true, the map holds
        // shopId to 12 and six entries set to true. A key spelled differently would leave the
        // server's matching variable unset.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["shopId"] = this@Android_getSidebarQuery.shopId
            this["loadEcouponList"] = this@Android_getSidebarQuery.loadEcouponList
            this["loadActivityList"] = this@Android_getSidebarQuery.loadActivityList
            this["loadShopIntroduction"] = this@Android_getSidebarQuery.loadShopIntroduction
            this["loadCmsSidebarInfo"] = this@Android_getSidebarQuery.loadCmsSidebarInfo
            this["loadCategoryList"] = this@Android_getSidebarQuery.loadCategoryList
            this["loadCouponList"] = this@Android_getSidebarQuery.loadCouponList
        }

        // Writes the same seven values as valueMap, in the same order, using typed writers:
        // writeInt for shopId and writeBoolean for the six flags. These writers match the Int! and
        // Boolean! declarations in the query text. A new variable has to be added here, in
        // valueMap and in QUERY_DOCUMENT together.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", this@Android_getSidebarQuery.shopId)
            writer.writeBoolean("loadEcouponList", this@Android_getSidebarQuery.loadEcouponList)
            writer.writeBoolean("loadActivityList", this@Android_getSidebarQuery.loadActivityList)
            writer.writeBoolean("loadShopIntroduction", this@Android_getSidebarQuery.loadShopIntroduction)
            writer.writeBoolean("loadCmsSidebarInfo", this@Android_getSidebarQuery.loadCmsSidebarInfo)
            writer.writeBoolean("loadCategoryList", this@Android_getSidebarQuery.loadCategoryList)
            writer.writeBoolean("loadCouponList", this@Android_getSidebarQuery.loadCouponList)
        }
    }

    /**
     * Returns the single object created with this query. Its methods read this query's properties
     * on each call rather than holding their own copies.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The query as VariablesMarshaller reads it: the seven values come from the query itself.
     */
    class Variables(val query: Android_getSidebarQuery)

    /**
     * Fixed defaults: autoPersistQueries is false and withQueryDocument is true, as the parameter
     * names of the three-argument overload show. The full query text is therefore sent along with
     * the variables, using the built-in scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the same two fixed flags as the overload above; only the scalar adapters come from the
     * caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

        /**
         * Passes all three choices straight through to the composer. The two overloads above are
         * fixed cases of this one.
         */
        override fun composeRequestBody(
            autoPersistQueries: kotlin.Boolean,
            withQueryDocument: kotlin.Boolean,
            scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters
    ): okio.ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    /**
     * The four parse overloads all end in the stream overload that takes adapters. The forms
     * without adapters substitute ScalarTypeAdapters.DEFAULT, and the ByteString forms first wrap
     * the bytes in a Buffer.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Hands the stream, this operation and the adapters to the library parser. The operation
     * supplies responseFieldMapper and the variables the parser needs to evaluate the include
     * conditions. The adapters are where readCustomType looks for the one registered for
     * CustomType.TIMESTAMP.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Convenience form for callers that already hold the whole reply in memory.
     */
    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        /**
         * Writes the bytes into a new okio Buffer, which implements BufferedSource and can
         * therefore go to the stream overload.
         */
        val source = Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    /**
     * The parser calls this mapper with a reader for the reply's data object. Everything below is
     * built by Data.invoke, starting from that reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper.invoke { Data.invoke(it) }

    /**
     * Each of the six properties is null when its load flag was false, because the matching field
     * carries an include condition and the reader skips it. A property can also be null when the
     * server itself returns null. For example, with loadCouponList = false and the other five
     * flags true, couponList is null while the other five may be filled.
     */
    data class Data(
        val shopECouponList: List<ShopECouponList?>?,
        val couponList: CouponList?,
        val shopIntroduction: ShopIntroduction?,
        val cmsSidebarInfo: CmsSidebarInfo?,
        val activityList: List<ActivityList?>?,
        val shopCategoryList: ShopCategoryList?
    ) : Operation.Data {
        /**
         * Writes the six fields in RESPONSE_FIELDS order. A null list goes to writeList as it is,
         * and null items inside a list are written as null objects through the safe call.
         */
        override fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeList(RESPONSE_FIELDS[0], shopECouponList) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            // Each nested section is written by its own marshaller. The safe call passes null when
            // the section is absent, for example when its flag was false.
            writer.writeObject(RESPONSE_FIELDS[1], couponList?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], shopIntroduction?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], cmsSidebarInfo?.marshaller())
            writer.writeList(RESPONSE_FIELDS[4], activityList) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeObject(RESPONSE_FIELDS[5], shopCategoryList?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("shopECouponList", "shopECouponList",
                        mapOf<String, Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName"
                        to "shopId")), true, listOf(
                        ResponseField.Condition.booleanCondition("loadEcouponList", false))),
                ResponseField.forObject("couponList", "couponList",
                        mapOf<String, Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName"
                        to "shopId"), "type" to "list"), true, listOf(
                        ResponseField.Condition.booleanCondition("loadCouponList", false))),
                ResponseField.forObject("shopIntroduction", "shopIntroduction",
                        mapOf<String, Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName"
                        to "shopId")), true, listOf(
                        ResponseField.Condition.booleanCondition("loadShopIntroduction", false))),
                ResponseField.forObject("cmsSidebarInfo", "cmsSidebarInfo",
                        mapOf<String, Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName"
                        to "shopId"), "device" to "app", "pageName" to "index"), true,
                        listOf(ResponseField.Condition.booleanCondition("loadCmsSidebarInfo",
                        false))),
                ResponseField.forList("activityList", "activityList",
                        mapOf<String, Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName"
                        to "shopId")), true, listOf(
                        ResponseField.Condition.booleanCondition("loadActivityList", false))),
                ResponseField.forObject("shopCategoryList", "shopCategoryList",
                        mapOf<String, Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName"
                        to "shopId")), true, listOf(
                        ResponseField.Condition.booleanCondition("loadCategoryList", false)))
            )

            /**
             * Reads the six top-level fields by index, in the same order as the constructor
             * parameters. For the two lists, each element reader is asked for an object, and that
             * object's reader goes to the element class's invoke. Swapping two entries in
             * RESPONSE_FIELDS would send one section's data into another section's parser.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readList(RESPONSE_FIELDS[0]) {
                    it.readObject<ShopECouponList> {
                        ShopECouponList.invoke(it) }
                }, reader.readObject(RESPONSE_FIELDS[1]) {
                    CouponList.invoke(it) }, reader.readObject(RESPONSE_FIELDS[2]) {
                    ShopIntroduction.invoke(it) }, reader.readObject(RESPONSE_FIELDS[3]) {
                    CmsSidebarInfo.invoke(it) }, reader.readList(RESPONSE_FIELDS[4]) {
                    it.readObject<ActivityList> {
                        ActivityList.invoke(it) }
                }, reader.readObject(RESPONSE_FIELDS[5]) {
                    ShopCategoryList.invoke(it) })
            }

            /**
             * An object-style alternative to calling invoke directly. It only delegates to invoke
             * and is not what responseFieldMapper returns.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(reader: ResponseReader): Data {
                        return Data.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * Wrapper around the e-coupon list. __typename always comes from the reply when parsing; the
     * default value applies only when code constructs the class directly.
     */
    data class ShopECouponList(
        val __typename: String = "ShopECouponList",
        val eCouponList: List<ECouponList?>?
    ) {
        /**
         * Writes __typename first and then hands each coupon to its own marshaller, the same order
         * that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeList(RESPONSE_FIELDS[1], eCouponList) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            /**
             * __typename is declared non-null (the false argument) and the list nullable. Below
             * the top level no field carries arguments or conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("eCouponList", "eCouponList", null, true, null)
            )

            /**
             * The !! throws a NullPointerException if the reply lacks __typename, which fails the
             * whole parse instead of building a partial object.
             */
            operator fun invoke(reader: ResponseReader): ShopECouponList {
                return ShopECouponList(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readList(RESPONSE_FIELDS[1]) {
                            it.readObject<ECouponList> {
                                ECouponList.invoke(it) }
                        })
            }

            fun Mapper(): ResponseFieldMapper<ShopECouponList> {
                return object : ResponseFieldMapper<ShopECouponList> {
                    override fun map(reader: ResponseReader): ShopECouponList {
                        return ShopECouponList.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * One e-coupon entry. startDateTime and endDateTime are TIMESTAMP scalars held as
     * DecimalValue, and every field except __typename may be null.
     */
    data class ECouponList(
        val __typename: String = "ECoupon",
        val name: String?,
        val typeDef: String?,
        val couponTotalCount: Int?,
        val startDateTime: DecimalValue?,
        val endDateTime: DecimalValue?
    ) {
        /**
         * The casts to CustomTypeField are needed because the array is typed as plain
         * ResponseField. They hold only because entries 4 and 5 are created with forCustomType;
         * changing those entries to another kind would make the casts throw.
         */
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
            writer.writeString(RESPONSE_FIELDS[2], typeDef)
            writer.writeInt(RESPONSE_FIELDS[3],
                    couponTotalCount)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField,
                    startDateTime)
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField,
                    endDateTime)
        }

        companion object {
            /**
             * Positions 0 to 5 must line up with the writes above and the reads below.
             * CustomType.TIMESTAMP ties the two date fields to the scalar adapter chosen at parse
             * time.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                        "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("typeDef", "typeDef", null, true, null),
                ResponseField.forInt("couponTotalCount", "couponTotalCount", null, true,
                        null),
                ResponseField.forCustomType("startDateTime",
                        "startDateTime", null, true, CustomType.TIMESTAMP, null),
                ResponseField.forCustomType("endDateTime", "endDateTime", null, true,
                        CustomType.TIMESTAMP, null)
            )

            /**
             * couponTotalCount is read as a nullable Int, so a missing count stays null rather
             * than turning into zero. The two dates pass through readCustomType and the TIMESTAMP
             * adapter.
             */
            operator fun invoke(reader: ResponseReader): ECouponList {
                return ECouponList(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]),
                        reader.readInt(RESPONSE_FIELDS[3]),
                        reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                        reader.readCustomType(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField))
            }

            fun Mapper(): ResponseFieldMapper<ECouponList> {
                return object : ResponseFieldMapper<ECouponList> {
                    override fun map(reader: ResponseReader): ECouponList {
                        return ECouponList.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * Result of couponList queried with the literal argument type list. The feed holds nullable
     * entries, each one built by Feed.
     */
    data class CouponList(
        val __typename: String = "CouponList",
        val feed: List<Feed?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeList(RESPONSE_FIELDS[1], feed) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("feed", "feed", null, true, null)
            )

            /**
             * Follows the pattern of the other wrappers: a required __typename, then a nullable
             * list of objects read element by element.
             */
            operator fun invoke(reader: ResponseReader): CouponList {
                return CouponList(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readList(RESPONSE_FIELDS[1]) {
                            it.readObject<Feed> {
                                Feed.invoke(it) }
                        })
            }

            fun Mapper(): ResponseFieldMapper<CouponList> {
                return object : ResponseFieldMapper<CouponList> {
                    override fun map(reader: ResponseReader): CouponList {
                        return CouponList.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * One feed entry: an optional nested Coupon plus start and end TIMESTAMP values held as
     * DecimalValue.
     */
    data class Feed(
        val __typename: String = "Feed",
        val coupon: Coupon?,
        val startDate: DecimalValue?,
        val endDate: DecimalValue?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeObject(RESPONSE_FIELDS[1], coupon?.marshaller())
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
                    startDate)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
                    endDate)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                        "__typename", null, false, null),
                ResponseField.forObject("coupon", "coupon", null, true, null),
                ResponseField.forCustomType("startDate", "startDate", null, true,
                        CustomType.TIMESTAMP, null),
                ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.TIMESTAMP,
                        null)
            )

            /**
             * coupon is read with readObject, so a null or absent coupon gives null without
             * Coupon.invoke being called.
             */
            operator fun invoke(reader: ResponseReader): Feed {
                return Feed(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readObject(RESPONSE_FIELDS[1]) {
                            Coupon.invoke(it) },
                        reader.readCustomType(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                        reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField))
            }

            fun Mapper(): ResponseFieldMapper<Feed> {
                return object : ResponseFieldMapper<Feed> {
                    override fun map(reader: ResponseReader): Feed {
                        return Feed.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * In this query all four detail fields are strings, including countLimit, usageLimit and
     * isEnabled. Callers must convert them themselves, and each may be null.
     */
    data class Coupon(
        val __typename: String = "Coupon",
        val kind: String?,
        val countLimit: String?,
        val usageLimit: String?,
        val isEnabled: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeString(RESPONSE_FIELDS[1], kind)
            writer.writeString(RESPONSE_FIELDS[2], countLimit)
            writer.writeString(RESPONSE_FIELDS[3], usageLimit)
            writer.writeString(RESPONSE_FIELDS[4], isEnabled)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("kind", "kind", null, true, null),
                ResponseField.forString("countLimit", "countLimit", null, true,
                        null),
                ResponseField.forString("usageLimit", "usageLimit", null, true,
                        null),
                ResponseField.forString("isEnabled", "isEnabled", null, true, null)
            )

            /**
             * Reads five strings by position; only __typename is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): Coupon {
                return Coupon(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]))
            }

            fun Mapper(): ResponseFieldMapper<Coupon> {
                return object : ResponseFieldMapper<Coupon> {
                    override fun map(reader: ResponseReader): Coupon {
                        return Coupon.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * Shop name plus its promotions. promotionList may be null, and it may contain null items.
     */
    data class ShopIntroduction(
        val __typename: String = "ShopIntroduction",
        val shopName: String?,
        val promotionList: List<PromotionList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeString(RESPONSE_FIELDS[1], shopName)
            writer.writeList(RESPONSE_FIELDS[2], promotionList) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("shopName", "shopName", null, true, null),
                ResponseField.forList("promotionList", "promotionList", null, true,
                        null)
            )

            operator fun invoke(reader: ResponseReader): ShopIntroduction {
                return ShopIntroduction(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readList(RESPONSE_FIELDS[2]) {
                            it.readObject<PromotionList> {
                                PromotionList.invoke(it) }
                        })
            }

            fun Mapper(): ResponseFieldMapper<ShopIntroduction> {
                return object : ResponseFieldMapper<ShopIntroduction> {
                    override fun map(reader: ResponseReader): ShopIntroduction {
                        return ShopIntroduction.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * One promotion. Apart from __typename, id is the only required field, and promotionTargetList
     * is a list of nullable Ints.
     */
    data class PromotionList(
        val __typename: String = "Promotion",
        val id: Int,
        val name: String?,
        val promotionTargetType: String?,
        val promotionTargetList: List<Int?>?,
        val promotionConditionType: String?,
        val promotionConditionDiscountType: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], promotionTargetType)
            // This is a scalar list, so each Int is written directly with writeInt rather than
            // through an object marshaller.
            writer.writeList(RESPONSE_FIELDS[4], promotionTargetList) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeInt(item) }
            }
            writer.writeString(RESPONSE_FIELDS[5],
                    promotionConditionType)
            writer.writeString(RESPONSE_FIELDS[6],
                    promotionConditionDiscountType)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("promotionTargetType", "promotionTargetType", null, true,
                        null),
                ResponseField.forList("promotionTargetList", "promotionTargetList", null, true,
                        null),
                ResponseField.forString("promotionConditionType", "promotionConditionType",
                        null, true, null),
                ResponseField.forString("promotionConditionDiscountType",
                        "promotionConditionDiscountType", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PromotionList {
                // id uses !! because its field is declared non-null, so a missing id throws and
                // aborts parsing. The list lambda gets an item reader and calls readInt on it, so
                // a reply list [3, 7] becomes listOf(3, 7).
                return PromotionList(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readList(RESPONSE_FIELDS[4]) {
                            it.readInt()
                        }, reader.readString(RESPONSE_FIELDS[5]),
                        reader.readString(RESPONSE_FIELDS[6]))
            }

            fun Mapper(): ResponseFieldMapper<PromotionList> {
                return object : ResponseFieldMapper<PromotionList> {
                    override fun map(reader: ResponseReader): PromotionList {
                        return PromotionList.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * Settings for the CMS part of the sidebar: two optional menus and three required on/off
     * switches.
     */
    data class CmsSidebarInfo(
        val __typename: String = "CmsSidebarInfo",
        val customLinkListMenu: CustomLinkListMenu?,
        val activityMenu: ActivityMenu?,
        val customLinkListMenuSwitch: Boolean,
        val categoryMenuSwitch: Boolean,
        val activityMenuSwitch: Boolean
    ) {
        /**
         * Writes the two menus through their own marshallers, or null when absent, and then the
         * three switches in array order.
         */
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeObject(RESPONSE_FIELDS[1],
                    customLinkListMenu?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], activityMenu?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[3],
                    customLinkListMenuSwitch)
            writer.writeBoolean(RESPONSE_FIELDS[4],
                    categoryMenuSwitch)
            writer.writeBoolean(RESPONSE_FIELDS[5],
                    activityMenuSwitch)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("customLinkListMenu", "customLinkListMenu", null,
                        true, null),
                ResponseField.forObject("activityMenu", "activityMenu", null, true,
                        null),
                ResponseField.forBoolean("customLinkListMenuSwitch", "customLinkListMenuSwitch",
                        null, false, null),
                ResponseField.forBoolean("categoryMenuSwitch", "categoryMenuSwitch", null, false,
                        null),
                ResponseField.forBoolean("activityMenuSwitch", "activityMenuSwitch", null, false,
                        null)
            )

            /**
             * The three switches are read with !!, matching their non-null declarations. A reply
             * that lacks one of them throws instead of falling back to false.
             */
            operator fun invoke(reader: ResponseReader): CmsSidebarInfo {
                return CmsSidebarInfo(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readObject(RESPONSE_FIELDS[1]) {
                            CustomLinkListMenu.invoke(it) },
                        reader.readObject(RESPONSE_FIELDS[2]) {
                            ActivityMenu.invoke(it) }, reader.readBoolean(RESPONSE_FIELDS[3])!!,
                        reader.readBoolean(RESPONSE_FIELDS[4])!!,
                        reader.readBoolean(RESPONSE_FIELDS[5])!!)
            }

            fun Mapper(): ResponseFieldMapper<CmsSidebarInfo> {
                return object : ResponseFieldMapper<CmsSidebarInfo> {
                    override fun map(reader: ResponseReader): CmsSidebarInfo {
                        return CmsSidebarInfo.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * A titled menu whose entries are CustomLinkList objects, each of which may carry one level of
     * child links.
     */
    data class CustomLinkListMenu(
        val __typename: String = "CustomLinkListMenu",
        val title: String?,
        val customLinkList: List<CustomLinkList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
            writer.writeList(RESPONSE_FIELDS[2], customLinkList) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forList("customLinkList", "customLinkList", null, true,
                        null)
            )

            /**
             * title and customLinkList are both optional. Each list item goes to
             * CustomLinkList.invoke with its own object reader.
             */
            operator fun invoke(reader: ResponseReader): CustomLinkListMenu {
                return CustomLinkListMenu(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readList(RESPONSE_FIELDS[2]) {
                            it.readObject<CustomLinkList> {
                                CustomLinkList.invoke(it) }
                        })
            }

            fun Mapper(): ResponseFieldMapper<CustomLinkListMenu> {
                return object : ResponseFieldMapper<CustomLinkListMenu> {
                    override fun map(reader: ResponseReader): CustomLinkListMenu {
                        return CustomLinkListMenu.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * A top-level link. Its text and linkUrl live in the SidebarCmsLink fragment held in
     * fragments, while childList holds the links beneath it.
     */
    data class CustomLinkList(
        val __typename: String = "CustomLink",
        val childList: List<ChildList?>?,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeList(RESPONSE_FIELDS[1], childList) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            // Writes the fragment's fields into this same writer, so they land beside __typename
            // and childList in one flat object, the same shape as the reply.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Entry 2 repeats __typename for the fragment spread and is not used by index in this
             * class. The fragment is read through the Fragments companion's own field instead.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("childList", "childList", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.invoke gets the same reader, not a child reader, because the fragment's
             * fields sit on the same JSON object as __typename and childList.
             */
            operator fun invoke(reader: ResponseReader): CustomLinkList {
                return CustomLinkList(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readList(RESPONSE_FIELDS[1]) {
                            it.readObject<ChildList> {
                                ChildList.invoke(it) }
                        }, Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<CustomLinkList> {
                return object : ResponseFieldMapper<CustomLinkList> {
                    override fun map(reader: ResponseReader): CustomLinkList {
                        return CustomLinkList.invoke(reader)
                    }
                }
            }
        }

        /**
         * Holds the fragment spread on this link. The property type is non-null, so a parsed link
         * always carries its SidebarCmsLink.
         */
        data class Fragments(
            val sidebarCmsLink: SidebarCmsLink
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                    ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(sidebarCmsLink.marshaller())
            }

            companion object {
                /**
                 * Single fragment entry with no type condition given. Its position 0 is what
                 * invoke passes to readFragment.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                            "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! turns a missing fragment into a NullPointerException, failing the
                    // parse of the whole reply.
                    return Fragments(reader.readFragment<SidebarCmsLink>(RESPONSE_FIELDS[0]) {
                        SidebarCmsLink.invoke(it) }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(reader: ResponseReader): Fragments {
                            return Fragments.invoke(reader)
                        }
                    }
                }
            }
        }
    }

    /**
     * A child link under a CustomLinkList. Here the query asks only for __typename and the
     * SidebarCmsLink fragment, so children have no childList of their own and the link menu is at
     * most two levels deep.
     */
    data class ChildList(
        val __typename: String = "CustomLink",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            // Flattens the fragment's fields into this object's writer, as CustomLinkList does.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            // The second __typename entry belongs to the fragment spread.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename at index 0 and leaves index 1 unused, since the fragment is read
             * through Fragments.invoke on the same reader.
             */
            operator fun invoke(reader: ResponseReader): ChildList {
                return ChildList(reader.readString(RESPONSE_FIELDS[0])!!,
                        Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<ChildList> {
                return object : ResponseFieldMapper<ChildList> {
                    override fun map(reader: ResponseReader): ChildList {
                        return ChildList.invoke(reader)
                    }
                }
            }
        }

        /**
         * Same shape as CustomLinkList.Fragments but a separate type, so each list element class
         * owns its own fragment holder.
         */
        data class Fragments(
            val sidebarCmsLink: SidebarCmsLink
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                    ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(sidebarCmsLink.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                            "__typename", null)
                )

                /**
                 * Reads SidebarCmsLink from the child link's own object; the !! makes a missing
                 * fragment fail the parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(reader.readFragment<SidebarCmsLink>(RESPONSE_FIELDS[0]) {
                        SidebarCmsLink.invoke(it) }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(reader: ResponseReader): Fragments {
                            return Fragments.invoke(reader)
                        }
                    }
                }
            }
        }
    }

    /**
     * Caption and title for the activity menu; both may be null.
     */
    data class ActivityMenu(
        val __typename: String = "ActivityMenu",
        val caption: String?,
        val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeString(RESPONSE_FIELDS[1], caption)
            writer.writeString(RESPONSE_FIELDS[2], title)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("caption", "caption", null, true, null),
                ResponseField.forString("title", "title", null, true, null)
            )

            /**
             * Reads the three strings by position; only __typename is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): ActivityMenu {
                return ActivityMenu(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<ActivityMenu> {
                return object : ResponseFieldMapper<ActivityMenu> {
                    override fun map(reader: ResponseReader): ActivityMenu {
                        return ActivityMenu.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * One activity entry. Its id is a nullable String here, unlike the non-null Int id of
     * PromotionList.
     */
    data class ActivityList(
        val __typename: String = "ActivityResult",
        val id: String?,
        val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeString(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            /**
             * Reads the three strings by position, with !! only on __typename.
             */
            operator fun invoke(reader: ResponseReader): ActivityList {
                return ActivityList(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<ActivityList> {
                return object : ResponseFieldMapper<ActivityList> {
                    override fun map(reader: ResponseReader): ActivityList {
                        return ActivityList.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * Root of the category tree. count is read from the reply as it is and is not compared with
     * the size of categoryList.
     */
    data class ShopCategoryList(
        val __typename: String = "ShopCategoryList",
        val count: Int?,
        val categoryList: List<CategoryList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeInt(RESPONSE_FIELDS[1],
                    count)
            writer.writeList(RESPONSE_FIELDS[2], categoryList) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("count", "count", null, true, null),
                ResponseField.forList("categoryList", "categoryList", null, true, null)
            )

            /**
             * count is a nullable Int; categoryList items go to CategoryList.invoke one object at
             * a time.
             */
            operator fun invoke(reader: ResponseReader): ShopCategoryList {
                return ShopCategoryList(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1]),
                        reader.readList(RESPONSE_FIELDS[2]) {
                            it.readObject<CategoryList> {
                                CategoryList.invoke(it) }
                        })
            }

            fun Mapper(): ResponseFieldMapper<ShopCategoryList> {
                return object : ResponseFieldMapper<ShopCategoryList> {
                    override fun map(reader: ResponseReader): ShopCategoryList {
                        return ShopCategoryList.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * A top-level category. Its fields such as id, name, level, parentId and sort come from the
     * SidebarCategoryList fragment, and childList holds its subcategories as ChildList1.
     */
    data class CategoryList(
        val __typename: String = "CategoryList",
        val childList: List<ChildList1?>?,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            writer.writeList(RESPONSE_FIELDS[1], childList) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            // Flattens the fragment's fields into this object's writer, as CustomLinkList does for
            // links.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("childList", "childList", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * childList items go through ChildList1 rather than ChildList, because category
             * children carry the SidebarCategoryList fragment rather than SidebarCmsLink.
             */
            operator fun invoke(reader: ResponseReader): CategoryList {
                return CategoryList(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readList(RESPONSE_FIELDS[1]) {
                            it.readObject<ChildList1> {
                                ChildList1.invoke(it) }
                        }, Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<CategoryList> {
                return object : ResponseFieldMapper<CategoryList> {
                    override fun map(reader: ResponseReader): CategoryList {
                        return CategoryList.invoke(reader)
                    }
                }
            }
        }

        /**
         * Holds the required SidebarCategoryList fragment for this category.
         */
        data class Fragments(
            val sidebarCategoryList: SidebarCategoryList
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                    ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(sidebarCategoryList.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                            "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // Reads the fragment from the category's own object; the !! throws if it is
                    // missing.
                    return Fragments(reader.readFragment<SidebarCategoryList>(RESPONSE_FIELDS[0]) {
                        SidebarCategoryList.invoke(it) }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(reader: ResponseReader): Fragments {
                            return Fragments.invoke(reader)
                        }
                    }
                }
            }
        }
    }

    /**
     * A subcategory. Like ChildList it stops at one level, since the query requests no childList
     * inside childList.
     */
    data class ChildList1(
        val __typename: String = "CategoryList",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0],
                    __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Follows the same order as ChildList: index 0 for __typename, then the fragment from
             * the same reader.
             */
            operator fun invoke(reader: ResponseReader): ChildList1 {
                return ChildList1(reader.readString(RESPONSE_FIELDS[0])!!,
                        Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<ChildList1> {
                return object : ResponseFieldMapper<ChildList1> {
                    override fun map(reader: ResponseReader): ChildList1 {
                        return ChildList1.invoke(reader)
                    }
                }
            }
        }

        /**
         * Fragment holder for a subcategory, separate from CategoryList.Fragments although the two
         * hold the same fragment type.
         */
        data class Fragments(
            val sidebarCategoryList: SidebarCategoryList
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                    ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(sidebarCategoryList.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                            "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(reader.readFragment<SidebarCategoryList>(RESPONSE_FIELDS[0]) {
                        SidebarCategoryList.invoke(it) }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(reader: ResponseReader): Fragments {
                            return Fragments.invoke(reader)
                        }
                    }
                }
            }
        }
    }

    /**
     * Values shared by every instance: the identifier, the query text and the operation name.
     */
    companion object {
        /**
         * Constant returned by operationId(). It does not vary with the variables passed to the
         * constructor.
         */
        const val OPERATION_ID: String = "39f00f3adb7f4a3d0d6e0c1369dded4df62ba26238b0a1774ed86bb925afebe6"

        /**
         * Minified once, at class load. The \$ escapes stop Kotlin from treating the GraphQL
         * variables as string templates. Every field and argument here must match the
         * RESPONSE_FIELDS arrays above, and the two fragment definitions at the end supply the
         * fields read through the Fragments classes.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query android_getSidebar(\$shopId: Int!, \$loadEcouponList: Boolean!, \$loadActivityList: Boolean!, \$loadShopIntroduction: Boolean!, \$loadCmsSidebarInfo: Boolean!, \$loadCategoryList: Boolean!, \$loadCouponList: Boolean!) {\n  shopECouponList(shopId: \$shopId) @include(if: \$loadEcouponList) {\n    __typename\n    eCouponList {\n      __typename\n      name\n      typeDef\n      couponTotalCount\n      startDateTime\n      endDateTime\n    }\n  }\n  couponList(shopId: \$shopId, type: \"list\") @include(if: \$loadCouponList) {\n    __typename\n    feed {\n      __typename\n      coupon {\n        __typename\n        kind\n        countLimit\n        usageLimit\n        isEnabled\n      }\n      startDate\n      endDate\n    }\n  }\n  shopIntroduction(shopId: \$shopId) @include(if: \$loadShopIntroduction) {\n    __typename\n    shopName\n    promotionList {\n      __typename\n      id\n      name\n      promotionTargetType\n      promotionTargetList\n      promotionConditionType\n      promotionConditionDiscountType\n    }\n  }\n  cmsSidebarInfo(shopId: \$shopId, device: \"app\", pageName: \"index\") @include(if: \$loadCmsSidebarInfo) {\n    __typename\n    customLinkListMenu {\n      __typename\n      title\n      customLinkList {\n        __typename\n        ...SidebarCmsLink\n        childList {\n          __typename\n          ...SidebarCmsLink\n        }\n      }\n    }\n    activityMenu {\n      __typename\n      caption\n      title\n    }\n    customLinkListMenuSwitch\n    categoryMenuSwitch\n    activityMenuSwitch\n  }\n  activityList(shopId: \$shopId) @include(if: \$loadActivityList) {\n    __typename\n    id\n    name\n  }\n  shopCategoryList(shopId: \$shopId) @include(if: \$loadCategoryList) {\n    __typename\n    count\n    categoryList {\n      __typename\n      ...SidebarCategoryList\n      childList {\n        __typename\n        ...SidebarCategoryList\n      }\n    }\n  }\n}\nfragment SidebarCmsLink on CustomLink {\n  __typename\n  text\n  linkUrl\n}\nfragment SidebarCategoryList on CategoryList {\n  __typename\n  id\n  name\n  isParent\n  level\n  parentId\n  parentName\n  sort\n}")

        /**
         * Returned by name(); holds one fixed string.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Matches the name that follows the query keyword in QUERY_DOCUMENT.
                return "android_getSidebar"
            }
        }
    }
}
