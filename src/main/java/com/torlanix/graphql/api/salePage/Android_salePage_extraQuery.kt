/*
 * Defines one Apollo GraphQL query that fetches extra details for a sale page, plus the immutable
 * classes its response is parsed into. The caller constructs the query with its variables. The
 * variables object exposes them as a map and as a request writer, and OperationRequestBodyComposer
 * joins them with QUERY_DOCUMENT and OPERATION_ID into a request body.
 * SimpleOperationResponseParser starts at Data.invoke and descends through each nested class's
 * invoke, and each class reads its fields by position from its own RESPONSE_FIELDS array. Each
 * class's marshaller writes the same fields back in that order, and the objects at the end
 * delegate to these companion functions.
 */
package com.torlanix.graphql.api.salePage

import app.core.graphql.type.scalar.Timestamp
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
import com.torlanix.graphql.api.type.CustomType
import com.torlanix.graphql.api.type.SalePageSourceType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The required constructor values are always sent. orderBy and targetType default to
 * Input.absent() and are left out of the request unless the caller passes a defined Input. Because
 * this is a data class, two queries built from equal constructor arguments are equal and have the
 * same hashCode.
 */
data class Android_salePage_extraQuery(
  val shopId: Int,
  val salePageId: String,
  val source: SalePageSourceType,
  val orderBy: Input<String> = Input.absent(),
  val layoutCode: String,
  val templateCode: String,
  val targetType: Input<String> = Input.absent()
) : Query<Android_salePage_extraQuery.Data, Android_salePage_extraQuery.Data, Operation.Variables> {
  // Optional inputs are only sent when they were defined.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The variables object is created once per query in the class body, so it is not part of the
    // data class's equals, hashCode, copy or toString. @Transient keeps it out of Java
    // serialization. valueMap builds a new insertion-ordered map on each call. With both optional
    // inputs absent the map holds five keys. With only orderBy defined it holds six, and orderBy
    // sits between source and layoutCode.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["shopId"] = this@Android_salePage_extraQuery.shopId
      this["salePageId"] = this@Android_salePage_extraQuery.salePageId
      // source is stored here as the SalePageSourceType value itself, while marshaller writes its
      // rawValue string, so a reader of this map sees the enum and not the wire form.
      this["source"] = this@Android_salePage_extraQuery.source
      // The test is on defined, not on a non-null value. An Input that is defined but holds null
      // still puts the key in the map with a null value, which differs from leaving the key out.
      if (this@Android_salePage_extraQuery.orderBy.defined) {
        this["orderBy"] = this@Android_salePage_extraQuery.orderBy.value
      }
      this["layoutCode"] = this@Android_salePage_extraQuery.layoutCode
      this["templateCode"] = this@Android_salePage_extraQuery.templateCode
      if (this@Android_salePage_extraQuery.targetType.defined) {
        this["targetType"] = this@Android_salePage_extraQuery.targetType.value
      }
    }

    // Writes the same keys in the same order as valueMap, with the same two optional checks. A
    // variable that is added or removed must be changed here, in valueMap and in the variable list
    // of QUERY_DOCUMENT, or the map and the request body disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("shopId", this@Android_salePage_extraQuery.shopId)
      writer.writeString("salePageId", this@Android_salePage_extraQuery.salePageId)
      // SalePageSourceType goes out as its rawValue string, which is how a GraphQL enum value is
      // carried in JSON variables.
      writer.writeString("source", this@Android_salePage_extraQuery.source.rawValue)
      if (this@Android_salePage_extraQuery.orderBy.defined) {
        // A defined Input holding null reaches writeString with a null value here rather than
        // being skipped.
        writer.writeString("orderBy", this@Android_salePage_extraQuery.orderBy.value)
      }
      writer.writeString("layoutCode", this@Android_salePage_extraQuery.layoutCode)
      writer.writeString("templateCode", this@Android_salePage_extraQuery.templateCode)
      // Same defined test as for orderBy, so an absent targetType never appears in the request
      // variables.
      if (this@Android_salePage_extraQuery.targetType.defined) {
        writer.writeString("targetType", this@Android_salePage_extraQuery.targetType.value)
      }
    }
  }

  /**
   * Returns the fixed OPERATION_ID. Nothing in this class computes it from QUERY_DOCUMENT or
   * checks it against it.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The text was minified once, when the companion object was initialised, so repeated calls do no
   * further work.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns a shared object whose name() matches the operation name that follows the word query in
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Always returns the one variables instance made with this query, so every call reflects the
   * constructor values and nothing else.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Entry point of response parsing. Each call makes a new mapper that hands the root reader to
   * Data.invoke, which then reads salePage and every nested object beneath it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * The operation's data type and the wrapped type are both Data, so the value passes through
   * unchanged, null included.
   */
  override fun wrapData(data1: Data?): Data? = data1

  /**
   * SimpleOperationResponseParser reads the JSON from source and maps its data through this
   * query's field mapper. scalarTypeAdapters supplies the conversion for the Timestamp fields
   * declared with CustomType.TIMESTAMP. Read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the source-based overload can do the parsing. The
   * byteString argument itself is not consumed.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the overload above, but with ScalarTypeAdapters.DEFAULT. Timestamp fields are
   * converted with whatever DEFAULT provides for CustomType.TIMESTAMP instead of with
   * caller-supplied adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Chains to the ByteString overload, which copies into a Buffer and then parses with
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses fixed flags: autoPersistQueries is false and withQueryDocument is true. The composed body
   * therefore carries the full query text along with the variables written by marshaller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT. None of this query's
   * variables is a custom scalar, so the adapters do not affect the variables written.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both flags through unchanged. The two shorter overloads are this call with false and
   * true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the parsed result. salePage is null when the response's salePage is null, since its
   * field is declared optional.
   */
  data class Data(
    val salePage: SalePage?
  ) : Operation.Data {
    // Writes salePage through its own marshaller, or writes a null object when salePage is null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], salePage?.marshaller())
    }

    companion object {
      /**
       * Holds the single root field. Its argument map mirrors salePage(...) in QUERY_DOCUMENT:
       * each entry names an argument and refers, by kind Variable, to the operation variable of
       * the same name. layoutCode, templateCode and targetType are not listed here, because they
       * belong to the nested layoutTemplate field in SalePage.
       */
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forObject("salePage", "salePage", mapOf<String, Any>( "shopId" to mapOf(
          "kind" to "Variable",
          "variableName" to "shopId"
      ),
          "salePageId" to mapOf(
          "kind" to "Variable",
          "variableName" to "salePageId"
      ),
          "source" to mapOf(
          "kind" to "Variable",
          "variableName" to "source"
      ),
          "orderBy" to mapOf(
          "kind" to "Variable",
          "variableName" to "orderBy"
      )
      ), true, emptyList()))
          /**
           * readObject returns null for a null salePage. Otherwise it calls the lambda with a
           * reader positioned on that object, so SalePage.invoke reads the nested fields.
           */
          operator fun invoke(reader: ResponseReader): Data = Data( reader.readObject<SalePage>(RESPONSE_FIELDS[0]){ SalePage(it) }
      )
      /**
       * Builds the same result as invoke, but with its own inline copy of the readObject call
       * instead of calling invoke. The two stay identical only if both are edited together.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data( it.readObject<SalePage>(RESPONSE_FIELDS[0]){ SalePage(it) }
      ) }

    }
  }

  /**
   * Constructor order matches RESPONSE_FIELDS indexes 0 to 4. The __typename default applies only
   * when an instance is built by hand, because invoke always passes the value read from the
   * response.
   */
  data class SalePage(
    val __typename: String = "SalePageModule",
    val mainInfo: MainInfo?,
    val subInfo: SubInfo?,
    val hotList: HotList?,
    val layoutTemplate: List<LayoutTemplate>?
  ) {
    /**
     * Writes each field in RESPONSE_FIELDS order. Nested objects supply their own marshaller, and
     * a null one is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], mainInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], subInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], hotList?.marshaller())
      // A null layoutTemplate reaches writeList as null, and the lambda's value?.forEach then
      // writes no items. Otherwise each element is written through its own marshaller, in list
      // order.
      writer.writeList(RESPONSE_FIELDS[4], layoutTemplate) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
    }

    companion object {
      /**
       * marshaller and invoke index into these positions: 0 __typename, 1 mainInfo, 2 subInfo, 3
       * hotList, 4 layoutTemplate. Only __typename is non-optional. layoutTemplate carries the
       * arguments layoutCode, templateCode and targetType, each referring to the variable of that
       * name, matching layoutTemplate(...) in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("mainInfo", "mainInfo", null, true, emptyList()), ResponseField.forObject("subInfo", "subInfo", null, true, emptyList()), ResponseField.forObject("hotList", "hotList", null, true, emptyList()),
          ResponseField.forList("layoutTemplate", "layoutTemplate", mapOf<String, Any>("layoutCode" to mapOf(
          "kind" to "Variable",
          "variableName" to "layoutCode"
      ),
          "templateCode" to mapOf(
          "kind" to "Variable",
          "variableName" to "templateCode"
      ),
          "targetType" to mapOf(
          "kind" to "Variable",
          "variableName" to "targetType"
      )
      ), true, emptyList()))
          /**
           * __typename is read with !!, so a null value throws NullPointerException and stops
           * parsing of the whole response. For layoutTemplate, a null list stays null, but each
           * element goes through it!!, so a list holding a null element also throws. An empty list
           * yields an empty list.
           */
          operator fun invoke(reader: ResponseReader): SalePage = SalePage(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<MainInfo>(RESPONSE_FIELDS[1]){ MainInfo(it) },
          reader.readObject<SubInfo>(RESPONSE_FIELDS[2]){ SubInfo(it) },
          reader.readObject<HotList>(RESPONSE_FIELDS[3]){ HotList(it) },
          reader.readList<LayoutTemplate>(RESPONSE_FIELDS[4]){ it.readObject<LayoutTemplate>{ LayoutTemplate(it) }
          }?.map { it!! }
      )
      /**
       * Wraps invoke, so it reads exactly as invoke does.
       */
      fun Mapper(): ResponseFieldMapper<SalePage> = ResponseFieldMapper.invoke { SalePage(it) }
    }
  }

  /**
   * Item of SalePage.layoutTemplate, selected with only __typename and a nullable title.
   */
  data class LayoutTemplate(
    val __typename: String = "LayoutTemplateData",
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("title", "title", null, true, emptyList()))
          /**
           * Index 0 is required and unwrapped with !!, while title at index 1 may be null.
           */
          operator fun invoke(reader: ResponseReader): LayoutTemplate = LayoutTemplate(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])
      )
      fun Mapper(): ResponseFieldMapper<LayoutTemplate> = ResponseFieldMapper.invoke { LayoutTemplate(it) }
    }
  }

  /**
   * count is read as a separate field and is not derived from data. Nothing here checks that count
   * equals the size of data, and either one may be null while the other is not.
   */
  data class HotList(
    val __typename: String = "SalePageHotList",
    val `data`: List<Data1>?,
    val count: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each Data1 element writes itself as an object, and a null data list writes no items.
      writer.writeList(RESPONSE_FIELDS[1], data) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      writer.writeInt(RESPONSE_FIELDS[2], count)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("data", "data", null, true, emptyList()), ResponseField.forInt("count", "count", null, true, emptyList()))
          /**
           * Follows the same null rules as the other object lists: a null data list gives null,
           * and a null element throws NullPointerException through it!!.
           */
          operator fun invoke(reader: ResponseReader): HotList = HotList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<Data1>(RESPONSE_FIELDS[1]){ it.readObject<Data1>{ Data1(it) }
          }?.map { it!! },
          reader.readInt(RESPONSE_FIELDS[2])
      )
      fun Mapper(): ResponseFieldMapper<HotList> = ResponseFieldMapper.invoke { HotList(it) }
    }
  }

  /**
   * Element type of HotList.data. salePageId here is an Int, whereas the query's salePageId
   * variable and MoreInfo.salePageId are strings, so the values are not interchangeable without
   * conversion.
   */
  data class Data1(
    val __typename: String = "SalePageShort",
    val salePageId: Int?,
    val title: String?,
    val picUrl: String?,
    val price: Double?,
    val suggestPrice: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], salePageId)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], picUrl)
      // price and suggestPrice are written as doubles, matching the forDouble entries at indexes 4
      // and 5.
      writer.writeDouble(RESPONSE_FIELDS[4], price)
      writer.writeDouble(RESPONSE_FIELDS[5], suggestPrice)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forInt("salePageId", "salePageId", null, true, emptyList()), ResponseField.forString("title", "title", null, true, emptyList()), ResponseField.forString("picUrl", "picUrl", null, true, emptyList()),
          ResponseField.forDouble("price", "price", null, true, emptyList()), ResponseField.forDouble("suggestPrice", "suggestPrice", null, true, emptyList()))
          /**
           * Arguments follow RESPONSE_FIELDS order: 0 __typename, 1 salePageId, 2 title, 3 picUrl,
           * 4 price, 5 suggestPrice. Only __typename is required.
           */
          operator fun invoke(reader: ResponseReader): Data1 = Data1(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readDouble(RESPONSE_FIELDS[4]),
          reader.readDouble(RESPONSE_FIELDS[5])
      )
      fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper.invoke { Data1(it) }
    }
  }

  /**
   * Holds an optional moreInfo, an optional moreInfoVideo and an optional list of
   * NotKeyPropertyList entries, at indexes 1 to 3.
   */
  data class SubInfo(
    val __typename: String = "SalePageAdditionInfo",
    val moreInfo: MoreInfo?,
    val moreInfoVideo: MoreInfoVideo?,
    val notKeyPropertyList: List<NotKeyPropertyList>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], moreInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], moreInfoVideo?.marshaller())
      // notKeyPropertyList elements are objects, so each is written through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[3], notKeyPropertyList) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("moreInfo", "moreInfo", null, true, emptyList()), ResponseField.forObject("moreInfoVideo", "moreInfoVideo", null, true, emptyList()), ResponseField.forList("notKeyPropertyList", "notKeyPropertyList",
          null, true, emptyList()))
          /**
           * Reads in the same index order as RESPONSE_FIELDS. A null notKeyPropertyList stays
           * null, while a null element inside it throws through it!!.
           */
          operator fun invoke(reader: ResponseReader): SubInfo = SubInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<MoreInfo>(RESPONSE_FIELDS[1]){ MoreInfo(it) },
          reader.readObject<MoreInfoVideo>(RESPONSE_FIELDS[2]){ MoreInfoVideo(it) },
          reader.readList<NotKeyPropertyList>(RESPONSE_FIELDS[3]){ it.readObject<NotKeyPropertyList>{ NotKeyPropertyList(it) }
          }?.map { it!! }
      )
      fun Mapper(): ResponseFieldMapper<SubInfo> = ResponseFieldMapper.invoke { SubInfo(it) }
    }
  }

  /**
   * Holds a title and a list of plain strings. Because contentList holds scalars and not objects,
   * it is read and written differently from the object lists.
   */
  data class NotKeyPropertyList(
    val __typename: String = "SalePageNotKeyProperty",
    val title: String?,
    val contentList: List<String>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      // Strings go straight to writeString on the item writer, unlike object lists, which write a
      // nested marshaller per element.
      writer.writeList(RESPONSE_FIELDS[2], contentList) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeString(value) } }
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("title", "title", null, true, emptyList()), ResponseField.forList("contentList", "contentList", null, true,
          emptyList()))
          /**
           * Each list item is read as a scalar with readString, not with readObject. A null string
           * in contentList throws through it!!, and an empty list stays empty.
           */
          operator fun invoke(reader: ResponseReader): NotKeyPropertyList = NotKeyPropertyList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readList<String>(RESPONSE_FIELDS[2]){ it.readString() }?.map { it!! }
      )
      fun Mapper(): ResponseFieldMapper<NotKeyPropertyList> = ResponseFieldMapper.invoke { NotKeyPropertyList(it) }
    }
  }

  /**
   * Holds only a nullable videoUrl beside the required __typename.
   */
  data class MoreInfoVideo(
    val __typename: String = "MoreInfoVideo",
    val videoUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], videoUrl)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("videoUrl", "videoUrl", null, true, emptyList()))
          operator fun invoke(reader: ResponseReader): MoreInfoVideo = MoreInfoVideo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])
      )
      fun Mapper(): ResponseFieldMapper<MoreInfoVideo> = ResponseFieldMapper.invoke { MoreInfoVideo(it) }
    }
  }

  /**
   * salePageId here is a String, unlike the Int salePageId in Data1, while saleProductId is an
   * Int.
   */
  data class MoreInfo(
    val __typename: String = "SalePageMoreInfo",
    val salePageId: String?,
    val saleProductId: Int?,
    val saleProductTitle: String?,
    val saleProductDescContent: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], salePageId)
      writer.writeInt(RESPONSE_FIELDS[2], saleProductId)
      writer.writeString(RESPONSE_FIELDS[3], saleProductTitle)
      writer.writeString(RESPONSE_FIELDS[4], saleProductDescContent)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("salePageId", "salePageId", null, true, emptyList()), ResponseField.forInt("saleProductId", "saleProductId", null, true, emptyList()),
          ResponseField.forString("saleProductTitle", "saleProductTitle", null, true, emptyList()), ResponseField.forString("saleProductDescContent", "saleProductDescContent", null, true, emptyList()))
          /**
           * Indexes are 0 __typename, 1 salePageId, 2 saleProductId, 3 saleProductTitle and 4
           * saleProductDescContent. Only index 0 is unwrapped with !!.
           */
          operator fun invoke(reader: ResponseReader): MoreInfo = MoreInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readInt(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4])
      )
      fun Mapper(): ResponseFieldMapper<MoreInfo> = ResponseFieldMapper.invoke { MoreInfo(it) }
    }
  }

  /**
   * MainInfo has 21 fields, at RESPONSE_FIELDS indexes 0 to 20 in constructor order. Three of them
   * are lists of objects, two are nested objects and two are Timestamp custom scalars. Every field
   * except __typename may be null.
   */
  data class MainInfo(
    val __typename: String = "SalePageMainInfoData",
    val installmentList: List<InstallmentList>?,
    val isShowSoldQty: Boolean?,
    val soldQty: Int?,
    val isShowStockQty: Boolean?,
    val isShowTradesOrderList: Boolean?,
    val tradesOrderListUri: TradesOrderListUri?,
    val isDisplayExcludeECouponDiscount: Boolean?,
    val promotions: List<Promotion>?,
    val eCoupons: List<ECoupon>?,
    val freeShippingTypeTag: FreeShippingTypeTag?,
    val purchaseExtraAmountThreshold: Int?,
    val isPurchaseExtra: Boolean?,
    val salePageKindDef: String?,
    val canOverseaShipping: Boolean?,
    val isAPPOnlyPromotion: Boolean?,
    val isEnableBookingPickupDate: Boolean?,
    val prepareDays: Int?,
    val availablePickupStartDateTime: Timestamp?,
    val availablePickupEndDateTime: Timestamp?,
    val locationId: Int?
  ) {
    /**
     * Writes every field in index order. The index in each call must match the field's position in
     * RESPONSE_FIELDS, or a value is written under another field's name and type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], installmentList) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      writer.writeBoolean(RESPONSE_FIELDS[2], isShowSoldQty)
      writer.writeInt(RESPONSE_FIELDS[3], soldQty)
      writer.writeBoolean(RESPONSE_FIELDS[4], isShowStockQty)
      writer.writeBoolean(RESPONSE_FIELDS[5], isShowTradesOrderList)
      writer.writeObject(RESPONSE_FIELDS[6], tradesOrderListUri?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[7], isDisplayExcludeECouponDiscount)
      writer.writeList(RESPONSE_FIELDS[8], promotions) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[9], eCoupons) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[10], freeShippingTypeTag?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[11], purchaseExtraAmountThreshold)
      writer.writeBoolean(RESPONSE_FIELDS[12], isPurchaseExtra)
      writer.writeString(RESPONSE_FIELDS[13], salePageKindDef)
      writer.writeBoolean(RESPONSE_FIELDS[14], canOverseaShipping)
      writer.writeBoolean(RESPONSE_FIELDS[15], isAPPOnlyPromotion)
      writer.writeBoolean(RESPONSE_FIELDS[16], isEnableBookingPickupDate)
      writer.writeInt(RESPONSE_FIELDS[17], prepareDays)
      // The cast succeeds because index 18 was built with forCustomType, and the writer converts
      // the Timestamp through the adapter for CustomType.TIMESTAMP. If that entry were built with
      // another factory, this cast would throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField, availablePickupStartDateTime)
      writer.writeCustom(RESPONSE_FIELDS[19] as ResponseField.CustomTypeField, availablePickupEndDateTime)
      writer.writeInt(RESPONSE_FIELDS[20], locationId)
    }

    companion object {
      /**
       * Some positions as an example: index 6 is the tradesOrderListUri object, 10 is
       * freeShippingTypeTag, 18 and 19 are the two Timestamp fields tied to CustomType.TIMESTAMP,
       * and 20 is locationId. Inserting a field shifts every later index, so marshaller and invoke
       * must be renumbered along with it.
       */
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("installmentList", "installmentList", null, true, emptyList()), ResponseField.forBoolean("isShowSoldQty", "isShowSoldQty",
          null, true, emptyList()), ResponseField.forInt("soldQty", "soldQty", null, true, emptyList()),
          ResponseField.forBoolean("isShowStockQty", "isShowStockQty", null, true, emptyList()), ResponseField.forBoolean("isShowTradesOrderList", "isShowTradesOrderList", null, true, emptyList()), ResponseField.forObject("tradesOrderListUri", "tradesOrderListUri", null, true, emptyList()),
          ResponseField.forBoolean("isDisplayExcludeECouponDiscount", "isDisplayExcludeECouponDiscount", null, true, emptyList()), ResponseField.forList("promotions", "promotions", null, true, emptyList()), ResponseField.forList("eCoupons", "eCoupons", null,
          true, emptyList()), ResponseField.forObject("freeShippingTypeTag", "freeShippingTypeTag", null, true, emptyList()), ResponseField.forInt("purchaseExtraAmountThreshold",
          "purchaseExtraAmountThreshold", null, true, emptyList()), ResponseField.forBoolean("isPurchaseExtra", "isPurchaseExtra", null, true, emptyList()), ResponseField.forString("salePageKindDef", "salePageKindDef", null, true, emptyList()), ResponseField.forBoolean("canOverseaShipping", "canOverseaShipping", null, true, emptyList()),
          ResponseField.forBoolean("isAPPOnlyPromotion", "isAPPOnlyPromotion", null, true, emptyList()), ResponseField.forBoolean("isEnableBookingPickupDate", "isEnableBookingPickupDate", null, true, emptyList()), ResponseField.forInt("prepareDays",
          "prepareDays", null, true, emptyList()), ResponseField.forCustomType("availablePickupStartDateTime", "availablePickupStartDateTime", null, true, CustomType.TIMESTAMP, emptyList()), ResponseField.forCustomType("availablePickupEndDateTime", "availablePickupEndDateTime", null, true, CustomType.TIMESTAMP, emptyList()), ResponseField.forInt("locationId",
          "locationId", null, true, emptyList()))
          /**
           * Reads by position into the constructor, so argument order, constructor order and
           * RESPONSE_FIELDS order must all agree. The three object lists follow the usual rule: a
           * null list stays null, and a null element throws through it!!.
           */
          operator fun invoke(reader: ResponseReader): MainInfo = MainInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<InstallmentList>(RESPONSE_FIELDS[1]){ it.readObject<InstallmentList>{ InstallmentList(it) }
          }?.map { it!! },
          reader.readBoolean(RESPONSE_FIELDS[2]),
          reader.readInt(RESPONSE_FIELDS[3]),
          reader.readBoolean(RESPONSE_FIELDS[4]),
          reader.readBoolean(RESPONSE_FIELDS[5]),
          reader.readObject<TradesOrderListUri>(RESPONSE_FIELDS[6]){ TradesOrderListUri(it) },
          reader.readBoolean(RESPONSE_FIELDS[7]),
          reader.readList<Promotion>(RESPONSE_FIELDS[8]){ it.readObject<Promotion>{ Promotion(it) }
          }?.map { it!! },
          reader.readList<ECoupon>(RESPONSE_FIELDS[9]){ it.readObject<ECoupon>{ ECoupon(it) }
          }?.map { it!! },
          reader.readObject<FreeShippingTypeTag>(RESPONSE_FIELDS[10]){ FreeShippingTypeTag(it) },
          reader.readInt(RESPONSE_FIELDS[11]),
          reader.readBoolean(RESPONSE_FIELDS[12]),
          reader.readString(RESPONSE_FIELDS[13]),
          reader.readBoolean(RESPONSE_FIELDS[14]),
          reader.readBoolean(RESPONSE_FIELDS[15]),
          reader.readBoolean(RESPONSE_FIELDS[16]),
          reader.readInt(RESPONSE_FIELDS[17]),
          reader.readCustomType<Timestamp>(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField),
          reader.readCustomType<Timestamp>(RESPONSE_FIELDS[19] as ResponseField.CustomTypeField),
          reader.readInt(RESPONSE_FIELDS[20])
      )
      /**
       * Wraps invoke, so it applies the same index order and null rules.
       */
      fun Mapper(): ResponseFieldMapper<MainInfo> = ResponseFieldMapper.invoke { MainInfo(it) }
    }
  }

  /**
   * A coupon with a validity window given as two nullable Timestamp values, plus an id, a name and
   * a wording string.
   */
  data class ECoupon(
    val __typename: String = "ECoupon",
    val eCouponWording: String?,
    val typeDef: String?,
    val startDateTime: Timestamp?,
    val endDateTime: Timestamp?,
    val id: Int?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], eCouponWording)
      writer.writeString(RESPONSE_FIELDS[2], typeDef)
      // Indexes 3 and 4 were built with forCustomType, so these casts hold and both Timestamp
      // values go through the CustomType.TIMESTAMP adapter.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startDateTime)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, endDateTime)
      writer.writeInt(RESPONSE_FIELDS[5], id)
      writer.writeString(RESPONSE_FIELDS[6], name)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("eCouponWording", "eCouponWording", null, true, emptyList()), ResponseField.forString("typeDef",
          "typeDef", null, true, emptyList()), ResponseField.forCustomType("startDateTime", "startDateTime", null, true, CustomType.TIMESTAMP, emptyList()),
          ResponseField.forCustomType("endDateTime", "endDateTime", null, true, CustomType.TIMESTAMP, emptyList()), ResponseField.forInt("id", "id", null, true, emptyList()), ResponseField.forString("name", "name", null, true, emptyList()))
          /**
           * Index 0 __typename is required. 1 eCouponWording, 2 typeDef, 3 startDateTime, 4
           * endDateTime, 5 id and 6 name may all be null.
           */
          operator fun invoke(reader: ResponseReader): ECoupon = ECoupon(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readCustomType<Timestamp>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          reader.readCustomType<Timestamp>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          reader.readInt(RESPONSE_FIELDS[5]),
          reader.readString(RESPONSE_FIELDS[6])
      )
      fun Mapper(): ResponseFieldMapper<ECoupon> = ResponseFieldMapper.invoke { ECoupon(it) }
    }
  }

  /**
   * Holds two nullable values beside __typename, a Boolean and a String, read and written at
   * indexes 1 and 2.
   */
  data class FreeShippingTypeTag(
    val __typename: String = "FreeShippingTypeTag",
    val hasFreeShippingTypeTag: Boolean?,
    val bestFreeShippingTypeTag: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasFreeShippingTypeTag)
      writer.writeString(RESPONSE_FIELDS[2], bestFreeShippingTypeTag)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forBoolean("hasFreeShippingTypeTag", "hasFreeShippingTypeTag", null, true, emptyList()),
          ResponseField.forString("bestFreeShippingTypeTag", "bestFreeShippingTypeTag", null, true, emptyList()))
          operator fun invoke(reader: ResponseReader): FreeShippingTypeTag = FreeShippingTypeTag(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2])
      )
      fun Mapper(): ResponseFieldMapper<FreeShippingTypeTag> = ResponseFieldMapper.invoke { FreeShippingTypeTag(it) }
    }
  }

  /**
   * Ten fields at indexes 0 to 9. startDateTime and endDateTime at 6 and 7 are Timestamp custom
   * scalars, and promotionTargetMemberTierList at 9 is a nested object list.
   */
  data class Promotion(
    val __typename: String = "PromotionListResult",
    val promotionId: Int?,
    val name: String?,
    val isPromotionEngine: Boolean?,
    val typeDef: String?,
    val discountTypeDef: String?,
    val startDateTime: Timestamp?,
    val endDateTime: Timestamp?,
    val salePagePromotionLabel: String?,
    val promotionTargetMemberTierList: List<PromotionTargetMemberTierList>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], promotionId)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeBoolean(RESPONSE_FIELDS[3], isPromotionEngine)
      writer.writeString(RESPONSE_FIELDS[4], typeDef)
      writer.writeString(RESPONSE_FIELDS[5], discountTypeDef)
      // The casts at indexes 6 and 7 rely on both entries having been built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, startDateTime)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, endDateTime)
      writer.writeString(RESPONSE_FIELDS[8], salePagePromotionLabel)
      // Each member tier element is written through its own marshaller, and a null list writes no
      // items.
      writer.writeList(RESPONSE_FIELDS[9], promotionTargetMemberTierList) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forInt("promotionId", "promotionId", null, true, emptyList()), ResponseField.forString("name", "name", null, true, emptyList()),
          ResponseField.forBoolean("isPromotionEngine", "isPromotionEngine", null, true, emptyList()), ResponseField.forString("typeDef", "typeDef", null, true, emptyList()),
          ResponseField.forString("discountTypeDef", "discountTypeDef", null, true, emptyList()), ResponseField.forCustomType("startDateTime", "startDateTime", null, true, CustomType.TIMESTAMP, emptyList()), ResponseField.forCustomType("endDateTime", "endDateTime", null, true, CustomType.TIMESTAMP, emptyList()),
          ResponseField.forString("salePagePromotionLabel", "salePagePromotionLabel", null, true, emptyList()), ResponseField.forList("promotionTargetMemberTierList", "promotionTargetMemberTierList", null, true, emptyList()))
          /**
           * Reads by position like the other classes. A null element inside
           * promotionTargetMemberTierList throws through it!!, while the list itself may be null.
           */
          operator fun invoke(reader: ResponseReader): Promotion = Promotion(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readBoolean(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readCustomType<Timestamp>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
          reader.readCustomType<Timestamp>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
          reader.readString(RESPONSE_FIELDS[8]),
          reader.readList<PromotionTargetMemberTierList>(RESPONSE_FIELDS[9]){ it.readObject<PromotionTargetMemberTierList>{ PromotionTargetMemberTierList(it) }
          }?.map { it!! }
      )
      fun Mapper(): ResponseFieldMapper<Promotion> = ResponseFieldMapper.invoke { Promotion(it) }
    }
  }

  /**
   * Element of Promotion.promotionTargetMemberTierList. It has its own isPromotionEngine, which is
   * read independently of the Promotion field of the same name.
   */
  data class PromotionTargetMemberTierList(
    val __typename: String = "promotionTargetMemberTier",
    val promotionTargetMemberTierId: Int?,
    val crmShopMemberCardName: String?,
    val isPromotionEngine: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], promotionTargetMemberTierId)
      writer.writeString(RESPONSE_FIELDS[2], crmShopMemberCardName)
      writer.writeBoolean(RESPONSE_FIELDS[3], isPromotionEngine)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forInt("promotionTargetMemberTierId", "promotionTargetMemberTierId", null, true, emptyList()),
          ResponseField.forString("crmShopMemberCardName", "crmShopMemberCardName", null, true, emptyList()), ResponseField.forBoolean("isPromotionEngine", "isPromotionEngine", null, true, emptyList()))
          operator fun invoke(reader: ResponseReader): PromotionTargetMemberTierList = PromotionTargetMemberTierList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readBoolean(RESPONSE_FIELDS[3])
      )
      fun Mapper(): ResponseFieldMapper<PromotionTargetMemberTierList> = ResponseFieldMapper.invoke { PromotionTargetMemberTierList(it) }
    }
  }

  /**
   * Wraps a single nullable path string, read into MainInfo.tradesOrderListUri.
   */
  data class TradesOrderListUri(
    val __typename: String = "TradesOrderListUri",
    val path: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], path)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("path", "path", null, true, emptyList()))
          operator fun invoke(reader: ResponseReader): TradesOrderListUri = TradesOrderListUri(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])
      )
      fun Mapper(): ResponseFieldMapper<TradesOrderListUri> = ResponseFieldMapper.invoke { TradesOrderListUri(it) }
    }
  }

  /**
   * bankList is a list of plain strings and is handled like NotKeyPropertyList.contentList, not as
   * a list of objects.
   */
  data class InstallmentList(
    val __typename: String = "InstallmentShopInstallmentList",
    val hasInterest: Boolean?,
    val bankList: List<String>?,
    val displayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasInterest)
      writer.writeList(RESPONSE_FIELDS[2], bankList) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeString(value) } }
      writer.writeString(RESPONSE_FIELDS[3], displayName)
    }

    companion object {
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forBoolean("hasInterest", "hasInterest", null, true, emptyList()), ResponseField.forList("bankList", "bankList", null, true, emptyList()),
          ResponseField.forString("displayName", "displayName", null, true, emptyList()))
          /**
           * A null entry in bankList throws through it!!, while hasInterest and displayName may be
           * null.
           */
          operator fun invoke(reader: ResponseReader): InstallmentList = InstallmentList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1]),
          reader.readList<String>(RESPONSE_FIELDS[2]){ it.readString() }?.map { it!! },
          reader.readString(RESPONSE_FIELDS[3])
      )
      fun Mapper(): ResponseFieldMapper<InstallmentList> = ResponseFieldMapper.invoke { InstallmentList(it) }
    }
  }

  companion object {
    /**
     * Fixed value returned by operationId(). Nothing in this class computes it from QUERY_DOCUMENT
     * or checks it against it.
     */
    const val OPERATION_ID: String =
        "86d2021b3c74474bd406662d1979e585348d40030a66d4adea70bfae91ad46f8"


    /**
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
     * template. minify runs once, when the companion object is initialised. The variable list must
     * match what marshaller writes, and every selected field needs a RESPONSE_FIELDS entry in the
     * class that reads it. A selected field without one is never read into the models.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_salePage_extra(${'$'}shopId: Int!, ${'$'}salePageId: String!, ${'$'}source: SalePageSourceType!, ${'$'}orderBy: String, ${'$'}layoutCode: String!, ${'$'}templateCode: String!, ${'$'}targetType: String) {\n  salePage(shopId: ${'$'}shopId, salePageId: ${'$'}salePageId, source: ${'$'}source, orderBy: ${'$'}orderBy) {\n    __typename\n    mainInfo {\n      __typename\n      installmentList {\n        __typename\n        hasInterest\n        bankList\n        displayName\n      }\n      isShowSoldQty\n      soldQty\n      isShowStockQty\n      isShowTradesOrderList\n      tradesOrderListUri {\n        __typename\n        path\n      }\n      isDisplayExcludeECouponDiscount\n      promotions {\n        __typename\n        promotionId\n        name\n        isPromotionEngine\n        typeDef\n        discountTypeDef\n        startDateTime\n        endDateTime\n        salePagePromotionLabel\n        promotionTargetMemberTierList {\n          __typename\n          promotionTargetMemberTierId\n          crmShopMemberCardName\n          isPromotionEngine\n        }\n      }\n      eCoupons {\n        __typename\n        eCouponWording\n        typeDef\n        startDateTime\n        endDateTime\n        id\n        name\n      }\n      freeShippingTypeTag {\n        __typename\n        hasFreeShippingTypeTag\n        bestFreeShippingTypeTag\n      }\n      purchaseExtraAmountThreshold\n      isPurchaseExtra\n      salePageKindDef\n      canOverseaShipping\n      isAPPOnlyPromotion\n      isEnableBookingPickupDate\n      prepareDays\n      availablePickupStartDateTime\n      availablePickupEndDateTime\n      locationId\n    }\n    subInfo {\n      __typename\n      moreInfo {\n        __typename\n        salePageId\n        saleProductId\n        saleProductTitle\n        saleProductDescContent\n      }\n      moreInfoVideo {\n        __typename\n        videoUrl\n      }\n      notKeyPropertyList {\n        __typename\n        title\n        contentList\n      }\n    }\n    hotList {\n      __typename\n      data {\n        __typename\n        salePageId\n        title\n        picUrl\n        price\n        suggestPrice\n      }\n      count\n    }\n    layoutTemplate(layoutCode: ${'$'}layoutCode, templateCode:${'$'}templateCode, targetType: ${'$'}targetType) {\n      __typename\n      title\n    }\n  }\n}")


    /**
     * Its name() string equals the operation name declared in QUERY_DOCUMENT, and the query's
     * name() returns this shared object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_salePage_extra"
    }

  }

    /**
     * Singleton counterpart of responseFieldMapper(). map hands the reader to Data.invoke, so both
     * produce equal Data from the same response.
     */
    object DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Like the other mappers below, this object holds no state and only forwards the reader to its
     * type's companion invoke, so one instance serves every call.
     */
    object TradesOrderListUriMapper : ResponseFieldMapper<TradesOrderListUri> {
        override fun map(responseReader: ResponseReader): TradesOrderListUri =
                TradesOrderListUri.invoke(responseReader)
    }

    object SalePageMapper : ResponseFieldMapper<SalePage> {
        override fun map(responseReader: ResponseReader): SalePage = SalePage.invoke(responseReader)
    }

    /**
     * Forwards to Promotion.invoke, which also reads that promotion's member tier list.
     */
    object PromotionMapper : ResponseFieldMapper<Promotion> {
        override fun map(responseReader: ResponseReader): Promotion = Promotion.invoke(responseReader)
    }

    object PromotionTargetMemberTierListMapper : ResponseFieldMapper<PromotionTargetMemberTierList> {
        override fun map(responseReader: ResponseReader): PromotionTargetMemberTierList =
                PromotionTargetMemberTierList.invoke(responseReader)
    }

    /**
     * Forwards to SubInfo.invoke, which reads moreInfo, moreInfoVideo and the notKeyPropertyList
     * entries.
     */
    object SubInfoMapper : ResponseFieldMapper<SubInfo> {
        override fun map(responseReader: ResponseReader): SubInfo = SubInfo.invoke(responseReader)
    }

    object NotKeyPropertyListMapper : ResponseFieldMapper<NotKeyPropertyList> {
        override fun map(responseReader: ResponseReader): NotKeyPropertyList =
                NotKeyPropertyList.invoke(responseReader)
    }

    object MoreInfoVideoMapper : ResponseFieldMapper<MoreInfoVideo> {
        override fun map(responseReader: ResponseReader): MoreInfoVideo = MoreInfoVideo.invoke(responseReader)
    }

    /**
     * Readers are function values, so they can be handed to reader.readObject by the list item readers
     * below.
     */
    object HotListReader : (ResponseReader) -> HotList {
        /**
         * Forwards to HotList.invoke, which reads the data list and count from the reader it is
         * given.
         */
        override fun invoke(reader: ResponseReader): HotList = HotList.invoke(reader)
    }

    object LayoutTemplateReader : (ResponseReader) -> LayoutTemplate {
        override fun invoke(reader: ResponseReader): LayoutTemplate = LayoutTemplate.invoke(reader)
    }

    /**
     * Forwards to MainInfo.invoke and so reads all 21 MainInfo fields from the reader it is given.
     */
    object MainInfoReader : (ResponseReader) -> MainInfo {
        override fun invoke(reader: ResponseReader): MainInfo = MainInfo.invoke(reader)
    }

    object SubInfoReader : (ResponseReader) -> SubInfo {
        override fun invoke(reader: ResponseReader): SubInfo = SubInfo.invoke(reader)
    }

    object MoreInfoReader : (ResponseReader) -> MoreInfo {
        override fun invoke(reader: ResponseReader): MoreInfo = MoreInfo.invoke(reader)
    }

    object MoreInfoVideoReader : (ResponseReader) -> MoreInfoVideo {
        override fun invoke(reader: ResponseReader): MoreInfoVideo = MoreInfoVideo.invoke(reader)
    }

    object NotKeyPropertyListReader : (ResponseReader) -> NotKeyPropertyList {
        override fun invoke(reader: ResponseReader): NotKeyPropertyList =
                NotKeyPropertyList.invoke(reader)
    }

    object PromotionTargetMemberTierListReader : (ResponseReader) -> PromotionTargetMemberTierList {
        override fun invoke(reader: ResponseReader): PromotionTargetMemberTierList =
                PromotionTargetMemberTierList.invoke(reader)
    }

    /**
     * Reads one scalar string from a list item, the same step as the it.readString() lambda used
     * for NotKeyPropertyList.contentList.
     */
    object NotKeyPropertyListContentReader : (ResponseReader.ListItemReader) -> String {
        override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
    }

    /**
     * Wraps PromotionTargetMemberTierListReader through reader.readObject, so a list element is read by the
     * same reader as a single object.
     */
    object PromotionTargetMemberTierListListItemReader : (ResponseReader.ListItemReader) -> PromotionTargetMemberTierList {
        override fun invoke(reader: ResponseReader.ListItemReader): PromotionTargetMemberTierList =
                reader.readObject(PromotionTargetMemberTierListReader)
    }

    /**
     * Per-item counterpart of the inline readObject lambda in SubInfo.invoke. It hands the nested
     * reader to NotKeyPropertyListReader.
     */
    object NotKeyPropertyListListItemReader : (ResponseReader.ListItemReader) -> NotKeyPropertyList {
        override fun invoke(reader: ResponseReader.ListItemReader): NotKeyPropertyList =
                reader.readObject(NotKeyPropertyListReader)
    }

    /**
     * Uses the same pattern for SalePage.layoutTemplate items, delegating to LayoutTemplateReader.
     */
    object LayoutTemplateListItemReader : (ResponseReader.ListItemReader) -> LayoutTemplate {
        override fun invoke(reader: ResponseReader.ListItemReader): LayoutTemplate =
                reader.readObject(LayoutTemplateReader)
    }

    // Writes each element with the list item writer; a null list writes nothing.
    object NotKeyPropertyListMarshaller : (List<String?>?, ResponseWriter.ListItemWriter) -> Unit {
        override fun invoke(items: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            items?.forEach{
              // A null element is passed to writeString as null rather than skipped, so the
              // written list has as many items as the input list.
              listItemWriter.writeString(it)
            }
        }
    }

    /**
     * Unlike the lambda in Promotion.marshaller, this one accepts null elements in its list.
     */
    object PromotionMarshaller : (List<PromotionTargetMemberTierList?>?, ResponseWriter.ListItemWriter) -> Unit {
        override fun invoke(items: List<PromotionTargetMemberTierList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            items?.forEach{
                // A null element is not skipped: listItemWriter.writeObject gets null, so every element,
                // null included, gets exactly one call.
                listItemWriter.writeObject(it?.marshaller())
            }
        }
    }

    /**
     * Writes NotKeyPropertyList items, the element type of SubInfo.notKeyPropertyList. A null list
     * writes nothing, and a null element becomes a null object.
     */
    object SubInfoMarshaller : (List<NotKeyPropertyList?>?, ResponseWriter.ListItemWriter) -> Unit {
        override fun invoke(items: List<NotKeyPropertyList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            items?.forEach{
                listItemWriter.writeObject(it?.marshaller())
            }
        }
    }

    /**
     * Writes LayoutTemplate items, the element type of SalePage.layoutTemplate, with the same null
     * handling as the two marshallers above.
     */
    object SalePageMarshaller : (List<LayoutTemplate?>?, ResponseWriter.ListItemWriter) -> Unit {
        override fun invoke(items: List<LayoutTemplate?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            items?.forEach{
                listItemWriter.writeObject(it?.marshaller())
            }
        }
    }
}
