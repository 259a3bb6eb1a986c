/*
 * Builds and parses one Apollo GraphQL query that fetches a sale page by shop id, sale page id and
 * source, and maps the JSON reply into immutable Kotlin data classes. The query class supplies the
 * minified document, operation id, name and variables to Apollo's request composer, and its parse
 * overloads all go through SimpleOperationResponseParser, which uses SalePageQueryDataMapper to
 * build Data. Each nested response type pairs a RESPONSE_FIELDS array with an invoke reader and a
 * marshaller writer, and all three must stay in the same index order. The JSON is read from the
 * root down: Data, SalePage, MainInfo, then each list element type. SalePageQueryVariables reads
 * its values from the query instance that owns it.
 */
package com.torlanix.graphql.api.salePage

import app.core.graphql.type.scalar.Timestamp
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

/**
 * The sale page's main info (prices, images, SKUs, majors, gifts, pay and shipping types), read
 * next to Android_salePage_extraQuery and Android_salePage_realtime_infoQuery. The TIMESTAMP
 * fields need the TIMESTAMP adapter in the ScalarTypeAdapters passed to parse.
 */
data class Android_salePageQuery(val shopId: Int, val salePageId: String, val source: SalePageSourceType) :
    Query<Android_salePageQuery.Data, Android_salePageQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = SalePageQueryVariables(this)

  /**
   * Returns the cached instance and never builds a new one, so callers share one variables object
   * per query.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The constant hash identifies this document to the server when a request is composed with
   * autoPersistQueries set to true; it must change whenever QUERY_DOCUMENT changes.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The returned name must stay equal to the operation name written inside QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the already minified text, so the minifier runs once when the companion is
   * initialised, not on every request.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Every parse overload ends here. The parser reads the JSON reply from source, feeds the "data"
   * object through responseFieldMapper(), collects any "errors", and returns them together in a
   * Response. Malformed or truncated input surfaces as an IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that byte input follows the same streaming path
   * as BufferedSource input.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The two overloads that take no adapters forward ScalarTypeAdapters.DEFAULT, so they decode
   * with whatever that default set holds.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Delegates to OperationRequestBodyComposer. The flags decide whether the body carries the
   * persisted-query hash, the full document, or both, and the adapters serialise the variable
   * values.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Passing false and true sends the full document and no persisted-query hash; this is the usual
   * shape of a plain POST.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as the overload above, but uses the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Hands out a new mapper on every call. The parser uses it to turn the root reader into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = SalePageQueryDataMapper()

  /**
   * Identity, because the query's data type and wrapped type are both Data (see the Query type
   * arguments), so no unwrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The root of the reply. salePage is null when the server returns null for that field, or when
   * it is absent.
   */
  data class Data(val salePage: SalePage?) : Operation.Data {
    /**
     * Writes Data back through a ResponseWriter (for example, into the normalised cache). A null
     * salePage writes a null object, not an empty one.
     */
    override fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], salePage?.marshaller())
    }

    companion object {
      /**
       * Holds the single root field. Each argument entry with kind "Variable" tells Apollo to take
       * the value from the variable of that name, not from a literal. The resolved arguments also
       * become part of the field's cache key, so two different salePageId values are cached apart.
       * The true flag marks the field as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("salePage",
              "salePage",
              mapOf(
                  "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                  "salePageId" to mapOf("kind" to "Variable", "variableName" to "salePageId"),
                  "source" to mapOf("kind" to "Variable", "variableName" to "source")
              ),
              true,
              emptyList()
          )
      )

      /**
       * Reads the root field with DataSalePageReader::invoke as the nested object reader;
       * readObject yields null when the JSON value is null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject(RESPONSE_FIELDS[0], DataSalePageReader::invoke)
      )
    }
  }

  /**
   * The wrapper object returned by the salePage field. __typename defaults to "SalePageModule",
   * but the value read from the reply always replaces it.
   */
  data class SalePage(
      val __typename: String = "SalePageModule",
      val mainInfo: MainInfo?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order: the type name first, then the nested object.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], mainInfo?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forObject("mainInfo", "mainInfo", emptyMap(), true, emptyList())
      )

      /**
       * __typename is declared non-nullable (false) in RESPONSE_FIELDS, and the !! enforces this,
       * so a reply missing it makes the whole parse throw. The lambda for mainInfo forwards each
       * nested reader to MainInfo.invoke.
       */
      operator fun invoke(reader: ResponseReader): SalePage = SalePage(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<MainInfo>(RESPONSE_FIELDS[1]) { MainInfo(it) }
      )
    }
  }

  /**
   * Every field except __typename is nullable, so any value the server omits or nulls arrives as
   * null instead of failing the parse. The prices are Doubles, and sellingStartDateTime is the
   * Timestamp custom scalar.
   */
  data class MainInfo(
      val __typename: String = "SalePageMainInfo",
      val id: Int?,
      val shopId: Int?,
      val shopName: String?,
      val shopCategoryId: Int?,
      val categoryName: String?,
      val title: String?,
      val shortDescription: String?,
      val subDescript: String?,
      val suggestPrice: Double?,
      val price: Double?,
      val minSuggestPrice: Double?,
      val minPrice: Double?,
      val maxSuggestPrice: Double?,
      val maxPrice: Double?,
      val sellingStartDateTime: Timestamp?,
      val imageList: List<ImageList?>?,
      val mainImageVideo: MainImageVideo?,
      val hasSKU: Boolean?,
      val statusDef: String?,
      val skuPropertySetList: List<SkuPropertySetList?>?,
      val pointsPayPairsList: List<PointsPayPairsList?>?,
      val isShareToBuy: Boolean?,
      val majorList: List<MajorList?>?,
      val salePageGiftList: List<SalePageGiftList?>?,
      val payProfileTypeDefList: List<String>?,
      val payProfileTypeList: List<PayProfileTypeList?>?,
      val shippingTypeList: List<ShippingTypeList?>?
  ) {
    /**
     * Writes the 28 fields strictly by index. To add or move a field, change the constructor, this
     * marshaller, RESPONSE_FIELDS, invoke and QUERY_DOCUMENT together, or values will be written
     * under the wrong keys.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeInt(RESPONSE_FIELDS[2], shopId)
      writer.writeString(RESPONSE_FIELDS[3], shopName)
      writer.writeInt(RESPONSE_FIELDS[4], shopCategoryId)
      writer.writeString(RESPONSE_FIELDS[5], categoryName)
      writer.writeString(RESPONSE_FIELDS[6], title)
      writer.writeString(RESPONSE_FIELDS[7], shortDescription)
      writer.writeString(RESPONSE_FIELDS[8], subDescript)
      writer.writeDouble(RESPONSE_FIELDS[9], suggestPrice)
      writer.writeDouble(RESPONSE_FIELDS[10], price)
      writer.writeDouble(RESPONSE_FIELDS[11], minSuggestPrice)
      writer.writeDouble(RESPONSE_FIELDS[12], minPrice)
      writer.writeDouble(RESPONSE_FIELDS[13], maxSuggestPrice)
      writer.writeDouble(RESPONSE_FIELDS[14], maxPrice)
      // RESPONSE_FIELDS is typed as ResponseField, so it must be cast back to CustomTypeField; the
      // writer uses that field's CustomType.TIMESTAMP to find the adapter.
      writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, sellingStartDateTime)
      // Each list field is written with its own writer object, which turns each element of that
      // list into JSON.
      writer.writeList(RESPONSE_FIELDS[16], imageList, MainInfoMarshallerImageList)
      writer.writeObject(RESPONSE_FIELDS[17], mainImageVideo?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[18], hasSKU)
      writer.writeString(RESPONSE_FIELDS[19], statusDef)
      writer.writeList(RESPONSE_FIELDS[20], skuPropertySetList, MainInfoMarshallerSkuPropertySetList)
      writer.writeList(RESPONSE_FIELDS[21], pointsPayPairsList, MainInfoMarshallerPointsPayPairsList)
      writer.writeBoolean(RESPONSE_FIELDS[22], isShareToBuy)
      writer.writeList(RESPONSE_FIELDS[23], majorList, MainInfoMajorListWriter)
      writer.writeList(RESPONSE_FIELDS[24], salePageGiftList, MainInfoSalePageGiftListWriter)
      // payProfileTypeDefList holds plain strings instead of objects, so it uses a string element
      // writer.
      writer.writeList(RESPONSE_FIELDS[25], payProfileTypeDefList, MainInfoStringListWriter)
      writer.writeList(RESPONSE_FIELDS[26], payProfileTypeList, MainInfoPayProfileTypeListWriter)
      writer.writeList(RESPONSE_FIELDS[27], shippingTypeList, MainInfoShippingTypeListWriter)
    }

    companion object {
      /**
       * There are 28 entries, indexed 0 to 27. The order is a contract shared with invoke and
       * marshaller, not alphabetical or semantic. Index 15 is the only custom-type field here, and
       * indices 16, 20, 21 and 23 to 27 are lists.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forInt("id", "id", emptyMap(), true, emptyList()),
          ResponseField.forInt("shopId", "shopId", emptyMap(), true, emptyList()),
          ResponseField.forString("shopName", "shopName", emptyMap(), true, emptyList()),
          ResponseField.forInt("shopCategoryId", "shopCategoryId", emptyMap(), true, emptyList()),
          ResponseField.forString("categoryName", "categoryName", emptyMap(), true, emptyList()),
          ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
          ResponseField.forString("shortDescription", "shortDescription", emptyMap(), true, emptyList()),
          ResponseField.forString("subDescript", "subDescript", emptyMap(), true, emptyList()),
          ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
          ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
          ResponseField.forDouble("minSuggestPrice", "minSuggestPrice", emptyMap(), true, emptyList()),
          ResponseField.forDouble("minPrice", "minPrice", emptyMap(), true, emptyList()),
          ResponseField.forDouble("maxSuggestPrice", "maxSuggestPrice", emptyMap(), true, emptyList()),
          ResponseField.forDouble("maxPrice", "maxPrice", emptyMap(), true, emptyList()),
          ResponseField.forCustomType("sellingStartDateTime", "sellingStartDateTime", emptyMap(), true, CustomType.TIMESTAMP, emptyList()),
          ResponseField.forList("imageList", "imageList", emptyMap(), true, emptyList()),
          ResponseField.forObject("mainImageVideo", "mainImageVideo", emptyMap(), true, emptyList()),
          ResponseField.forBoolean("hasSKU", "hasSKU", emptyMap(), true, emptyList()),
          ResponseField.forString("statusDef", "statusDef", emptyMap(), true, emptyList()),
          ResponseField.forList("skuPropertySetList", "skuPropertySetList", emptyMap(), true, emptyList()),
          ResponseField.forList("pointsPayPairsList", "pointsPayPairsList", emptyMap(), true, emptyList()),
          ResponseField.forBoolean("isShareToBuy", "isShareToBuy", emptyMap(), true, emptyList()),
          ResponseField.forList("majorList", "majorList", emptyMap(), true, emptyList()),
          ResponseField.forList("salePageGiftList", "salePageGiftList", emptyMap(), true, emptyList()),
          ResponseField.forList("payProfileTypeDefList", "payProfileTypeDefList", emptyMap(), true, emptyList()),
          ResponseField.forList("payProfileTypeList", "payProfileTypeList", emptyMap(), true, emptyList()),
          ResponseField.forList("shippingTypeList", "shippingTypeList", emptyMap(), true, emptyList())
      )

      /**
       * Reads each index in the order of the constructor parameters, so argument position equals
       * field index. List fields pass a per-element lambda, and readList returns null for a null
       * list. For payProfileTypeDefList, the ?.map { it!! } keeps a null list as null, but any
       * null element throws. For example, ["A", null] fails the whole MainInfo, not just that
       * entry.
       */
      operator fun invoke(reader: ResponseReader): MainInfo = MainInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readInt(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readInt(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readString(RESPONSE_FIELDS[6]),
          reader.readString(RESPONSE_FIELDS[7]),
          reader.readString(RESPONSE_FIELDS[8]),
          reader.readDouble(RESPONSE_FIELDS[9]),
          reader.readDouble(RESPONSE_FIELDS[10]),
          reader.readDouble(RESPONSE_FIELDS[11]),
          reader.readDouble(RESPONSE_FIELDS[12]),
          reader.readDouble(RESPONSE_FIELDS[13]),
          reader.readDouble(RESPONSE_FIELDS[14]),
          reader.readCustomType<Timestamp>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField),
          reader.readList<ImageList>(RESPONSE_FIELDS[16]) { it.readObject(ImageListElementReader) },
          reader.readObject(RESPONSE_FIELDS[17], MainImageVideoReader::invoke),
          reader.readBoolean(RESPONSE_FIELDS[18]),
          reader.readString(RESPONSE_FIELDS[19]),
          reader.readList<SkuPropertySetList>(RESPONSE_FIELDS[20]) { it.readObject(SkuPropertySetListElementReader) },
          reader.readList<PointsPayPairsList>(RESPONSE_FIELDS[21]) { it.readObject(PointsPayPairsListElementReader) },
          reader.readBoolean(RESPONSE_FIELDS[22]),
          reader.readList<MajorList>(RESPONSE_FIELDS[23]) { it.readObject(MajorListElementReader) },
          reader.readList<SalePageGiftList>(RESPONSE_FIELDS[24]) { it.readObject(SalePageGiftListElementReader) },
          reader.readList<String>(RESPONSE_FIELDS[25]) { it.readString() }?.map { it!! },
          reader.readList<PayProfileTypeList>(RESPONSE_FIELDS[26]) { it.readObject(PayProfileTypeListElementReader) },
          reader.readList<ShippingTypeList>(RESPONSE_FIELDS[27]) { it.readObject(ShippingTypeListElementReader) }
      )
    }
  }

  /**
   * One image entry of MainInfo.imageList. All fields except __typename are nullable strings.
   */
  data class ImageList(
      val __typename: String = "SalePageImage",
      val picUrl: String?,
      val skuPropertyNameSet: String?,
      val type: String?
  ) {
    /**
     * Writes four strings in index order 0 to 3.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], picUrl)
      writer.writeString(RESPONSE_FIELDS[2], skuPropertyNameSet)
      writer.writeString(RESPONSE_FIELDS[3], type)
    }

    companion object {
      /**
       * These four entries fix the read and write order for ImageList.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("picUrl", "picUrl", emptyMap(), true, emptyList()),
          ResponseField.forString("skuPropertyNameSet", "skuPropertyNameSet", emptyMap(), true, emptyList()),
          ResponseField.forString("type", "type", emptyMap(), true, emptyList())
      )

      /**
       * Only __typename is forced with !!; a null picUrl, skuPropertyNameSet or type is passed
       * through as null.
       */
      operator fun invoke(reader: ResponseReader): ImageList = ImageList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  /**
   * The optional video attached to the main image, read from MainInfo index 17.
   */
  data class MainImageVideo(
      val __typename: String = "SalePageMainImageVideo",
      val videoUrl: String?
  ) {
    /**
     * Writes the type name, then videoUrl, which may be null.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], videoUrl)
    }

    companion object {
      /**
       * Index 1 is nullable, so a reply with no video URL still parses.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("videoUrl", "videoUrl", emptyMap(), true, emptyList())
      )

      /**
       * Reads the two fields in index order; only __typename is required.
       */
      operator fun invoke(reader: ResponseReader): MainImageVideo = MainImageVideo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  /**
   * One SKU row in MainInfo.skuPropertySetList, carrying ids, quantities, a visibility flag and
   * its own price pair.
   */
  data class SkuPropertySetList(
      val __typename: String = "SkuPropertySet",
      val goodsSKUId: Int?,
      val propertySet: String?,
      val saleProductSKUId: Int?,
      val onceQty: Int?,
      val propertyNameSet: String?,
      val isShow: Boolean?,
      val price: Double?,
      val suggestPrice: Double?,
      val cartonQty: Int?
  ) {
    /**
     * Writes ten fields by index. The Int, String, Boolean and Double writers must match the
     * forInt, forString, forBoolean and forDouble kinds in RESPONSE_FIELDS.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], goodsSKUId)
      writer.writeString(RESPONSE_FIELDS[2], propertySet)
      writer.writeInt(RESPONSE_FIELDS[3], saleProductSKUId)
      writer.writeInt(RESPONSE_FIELDS[4], onceQty)
      writer.writeString(RESPONSE_FIELDS[5], propertyNameSet)
      writer.writeBoolean(RESPONSE_FIELDS[6], isShow)
      writer.writeDouble(RESPONSE_FIELDS[7], price)
      writer.writeDouble(RESPONSE_FIELDS[8], suggestPrice)
      writer.writeInt(RESPONSE_FIELDS[9], cartonQty)
    }

    companion object {
      /**
       * The field kinds here decide which reader call invoke must use at each index.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forInt("goodsSKUId", "goodsSKUId", emptyMap(), true, emptyList()),
          ResponseField.forString("propertySet", "propertySet", emptyMap(), true, emptyList()),
          ResponseField.forInt("saleProductSKUId", "saleProductSKUId", emptyMap(), true, emptyList()),
          ResponseField.forInt("onceQty", "onceQty", emptyMap(), true, emptyList()),
          ResponseField.forString("propertyNameSet", "propertyNameSet", emptyMap(), true, emptyList()),
          ResponseField.forBoolean("isShow", "isShow", emptyMap(), true, emptyList()),
          ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
          ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
          ResponseField.forInt("cartonQty", "cartonQty", emptyMap(), true, emptyList())
      )

      /**
       * Reads ten values in constructor order. A type mismatch between a reader call and its field
       * kind would surface only at parse time.
       */
      operator fun invoke(reader: ResponseReader): SkuPropertySetList = SkuPropertySetList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readInt(RESPONSE_FIELDS[3]),
          reader.readInt(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readBoolean(RESPONSE_FIELDS[6]),
          reader.readDouble(RESPONSE_FIELDS[7]),
          reader.readDouble(RESPONSE_FIELDS[8]),
          reader.readInt(RESPONSE_FIELDS[9])
      )
    }
  }

  /**
   * One pairing of points and price from MainInfo.pointsPayPairsList.
   */
  data class PointsPayPairsList(
      val __typename: String = "PointsPayPair",
      val pointsPayId: Int?,
      val pairsPrice: Double?,
      val pairsPoints: Int?
  ) {
    /**
     * Writes the id, the price as a Double and the points as an Int, in index order.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], pointsPayId)
      writer.writeDouble(RESPONSE_FIELDS[2], pairsPrice)
      writer.writeInt(RESPONSE_FIELDS[3], pairsPoints)
    }

    companion object {
      /**
       * pairsPrice is declared as a Double and pairsPoints as an Int, so a fractional points value
       * would not fit this schema.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forInt("pointsPayId", "pointsPayId", emptyMap(), true, emptyList()),
          ResponseField.forDouble("pairsPrice", "pairsPrice", emptyMap(), true, emptyList()),
          ResponseField.forInt("pairsPoints", "pairsPoints", emptyMap(), true, emptyList())
      )

      /**
       * Reads four fields; only __typename is non-nullable.
       */
      operator fun invoke(reader: ResponseReader): PointsPayPairsList = PointsPayPairsList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readDouble(RESPONSE_FIELDS[2]),
          reader.readInt(RESPONSE_FIELDS[3])
      )
    }
  }

  /**
   * One entry of MainInfo.majorList. It nests its own skuList and holds two Timestamp fields at
   * indices 3 and 5.
   */
  data class MajorList(
      val __typename: String = "SalePageMajor",
      val skuList: List<SkuList?>?,
      val shippingTypeDef: String?,
      val shippingDate: Timestamp?,
      val shippingWaitingDays: Int?,
      val shippingEndDate: Timestamp?,
      val orderFrequencySelectionDesc: String?,
      val pickupPeriodDays: Int?
  ) {
    /**
     * Nested objects in skuList go through MajorListSkuListWriter. Both timestamps need the cast
     * to CustomTypeField so the writer can reach the TIMESTAMP adapter.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], skuList, MajorListSkuListWriter)
      writer.writeString(RESPONSE_FIELDS[2], shippingTypeDef)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, shippingDate)
      writer.writeInt(RESPONSE_FIELDS[4], shippingWaitingDays)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, shippingEndDate)
      writer.writeString(RESPONSE_FIELDS[6], orderFrequencySelectionDesc)
      writer.writeInt(RESPONSE_FIELDS[7], pickupPeriodDays)
    }

    companion object {
      /**
       * Indices 3 and 5 are custom TIMESTAMP fields; every other non-list entry is a plain scalar.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forList("skuList", "skuList", emptyMap(), true, emptyList()),
          ResponseField.forString("shippingTypeDef", "shippingTypeDef", emptyMap(), true, emptyList()),
          ResponseField.forCustomType("shippingDate", "shippingDate", emptyMap(), true, CustomType.TIMESTAMP, emptyList()),
          ResponseField.forInt("shippingWaitingDays", "shippingWaitingDays", emptyMap(), true, emptyList()),
          ResponseField.forCustomType("shippingEndDate", "shippingEndDate", emptyMap(), true, CustomType.TIMESTAMP, emptyList()),
          ResponseField.forString("orderFrequencySelectionDesc", "orderFrequencySelectionDesc", emptyMap(), true, emptyList()),
          ResponseField.forInt("pickupPeriodDays", "pickupPeriodDays", emptyMap(), true, emptyList())
      )

      /**
       * Here the list reader is passed as the object MajorListSkuListReader, not as a lambda; both
       * timestamps are read through the custom-type path and may be null.
       */
      operator fun invoke(reader: ResponseReader): MajorList = MajorList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList(RESPONSE_FIELDS[1], MajorListSkuListReader),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readCustomType<Timestamp>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          reader.readInt(RESPONSE_FIELDS[4]),
          reader.readCustomType<Timestamp>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
          reader.readString(RESPONSE_FIELDS[6]),
          reader.readInt(RESPONSE_FIELDS[7])
      )
    }
  }

  /**
   * One SKU group inside MajorList.skuList, with its own nested propertyList.
   */
  data class SkuList(
      val __typename: String = "SalePageSku",
      val title: String?,
      val propertyList: List<PropertyList?>?,
      val displayPropertyName: String?
  ) {
    /**
     * propertyList goes through SkuListPropertyListWriter; the other fields are plain strings.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeList(RESPONSE_FIELDS[2], propertyList, SkuListPropertyListWriter)
      writer.writeString(RESPONSE_FIELDS[3], displayPropertyName)
    }

    companion object {
      /**
       * Index 2 is the only list; the other three entries are strings.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
          ResponseField.forList("propertyList", "propertyList", emptyMap(), true, emptyList()),
          ResponseField.forString("displayPropertyName", "displayPropertyName", emptyMap(), true, emptyList())
      )

      /**
       * SkuListPropertyListReader reads the nested list elements; a null list stays null.
       */
      operator fun invoke(reader: ResponseReader): SkuList = SkuList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readList(RESPONSE_FIELDS[2], SkuListPropertyListReader),
          reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  /**
   * One property of a SkuList entry: a name plus two set strings.
   */
  data class PropertyList(
      val __typename: String = "SkuProperty",
      val name: String?,
      val propertySet: String?,
      val propertyNameSet: String?
  ) {
    /**
     * Writes four strings in index order.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], propertySet)
      writer.writeString(RESPONSE_FIELDS[3], propertyNameSet)
    }

    companion object {
      /**
       * All fields except __typename are nullable strings.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("name", "name", emptyMap(), true, emptyList()),
          ResponseField.forString("propertySet", "propertySet", emptyMap(), true, emptyList()),
          ResponseField.forString("propertyNameSet", "propertyNameSet", emptyMap(), true, emptyList())
      )

      /**
       * Reads the four strings in order, forcing only __typename.
       */
      operator fun invoke(reader: ResponseReader): PropertyList = PropertyList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  /**
   * One gift entry of MainInfo.salePageGiftList. Its salePageId is an Int, while the query's own
   * salePageId variable is a String.
   */
  data class SalePageGiftList(
      val __typename: String = "SalePageGift",
      val salePageId: Int?,
      val picUrl: String?,
      val title: String?,
      val sellingQty: Int?
  ) {
    /**
     * Writes the gift's id, picture, title and quantity by index.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], salePageId)
      writer.writeString(RESPONSE_FIELDS[2], picUrl)
      writer.writeString(RESPONSE_FIELDS[3], title)
      writer.writeInt(RESPONSE_FIELDS[4], sellingQty)
    }

    companion object {
      /**
       * salePageId and sellingQty are Ints; picUrl and title are strings.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forInt("salePageId", "salePageId", emptyMap(), true, emptyList()),
          ResponseField.forString("picUrl", "picUrl", emptyMap(), true, emptyList()),
          ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
          ResponseField.forInt("sellingQty", "sellingQty", emptyMap(), true, emptyList())
      )

      /**
       * Reads five fields in order; a missing __typename is the only case that throws.
       */
      operator fun invoke(reader: ResponseReader): SalePageGiftList = SalePageGiftList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readInt(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * One payment profile type. limitedBanks is a list of plain strings, not objects.
   */
  data class PayProfileTypeList(
      val __typename: String = "PayProfileType",
      val limitedBanks: List<String>?,
      val displayString: String?,
      val payProfileTypeDef: String?
  ) {
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // limitedBanks uses a string list writer, and a null list is written as null.
      writer.writeList(RESPONSE_FIELDS[1], limitedBanks, PayProfileTypeLimitedBanksWriter)
      writer.writeString(RESPONSE_FIELDS[2], displayString)
      writer.writeString(RESPONSE_FIELDS[3], payProfileTypeDef)
    }

    companion object {
      /**
       * Index 1 is a scalar list, read with readString for each element instead of readObject.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forList("limitedBanks", "limitedBanks", emptyMap(), true, emptyList()),
          ResponseField.forString("displayString", "displayString", emptyMap(), true, emptyList()),
          ResponseField.forString("payProfileTypeDef", "payProfileTypeDef", emptyMap(), true, emptyList())
      )

      /**
       * As with payProfileTypeDefList, a null limitedBanks stays null, but a null element inside
       * it throws because of !!.
       */
      operator fun invoke(reader: ResponseReader): PayProfileTypeList = PayProfileTypeList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<String>(RESPONSE_FIELDS[1]) { it.readString() }?.map { it!! },
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  /**
   * One shipping option of MainInfo.shippingTypeList, with an Int id and two strings.
   */
  data class ShippingTypeList(
      val __typename: String = "ShippingType",
      val id: Int?,
      val shippingProfileTypeDef: String?,
      val displayString: String?
  ) {
    /**
     * Writes the id and both strings in index order.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], shippingProfileTypeDef)
      writer.writeString(RESPONSE_FIELDS[3], displayString)
    }

    companion object {
      /**
       * All fields except __typename are nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forInt("id", "id", emptyMap(), true, emptyList()),
          ResponseField.forString("shippingProfileTypeDef", "shippingProfileTypeDef", emptyMap(), true, emptyList()),
          ResponseField.forString("displayString", "displayString", emptyMap(), true, emptyList())
      )

      /**
       * Reads four fields in order, forcing only __typename.
       */
      operator fun invoke(reader: ResponseReader): ShippingTypeList = ShippingTypeList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  /**
   * Constants shared by every instance of the query, created once when the class loads.
   */
  companion object {
    /**
     * The value is compared as an opaque string and never parsed in this code.
     */
    const val OPERATION_ID = "b75c26eae7df1ef949817e3d0cc255ac5891afaa178dc6c501543c28ce69e6e1"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, because a bare $ would start a Kotlin
     * template. trimMargin strips everything up to each leading bar, and minify squeezes out the
     * whitespace. The selected fields and their nesting must match the RESPONSE_FIELDS arrays,
     * since readers look up reply keys by those names.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify(
            """
        |query android_salePage(${'$'}shopId: Int!, ${'$'}salePageId: String!, ${'$'}source: SalePageSourceType!) {
        |  salePage(shopId: ${'$'}shopId, salePageId: ${'$'}salePageId, source: ${'$'}source) {
        |    __typename
        |    mainInfo {
        |      __typename
        |      id
        |      shopId
        |      shopName
        |      shopCategoryId
        |      categoryName
        |      title
        |      shortDescription
        |      subDescript
        |      suggestPrice
        |      price
        |      minSuggestPrice
        |      minPrice
        |      maxSuggestPrice
        |      maxPrice
        |      sellingStartDateTime
        |      imageList {
        |        __typename
        |        picUrl
        |        skuPropertyNameSet
        |        type
        |      }
        |      mainImageVideo {
        |        __typename
        |        videoUrl
        |      }
        |      hasSKU
        |      statusDef
        |      skuPropertySetList {
        |        __typename
        |        goodsSKUId
        |        propertySet
        |        saleProductSKUId
        |        onceQty
        |        propertyNameSet
        |        isShow
        |        price
        |        suggestPrice
        |        cartonQty
        |      }
        |      pointsPayPairsList {
        |        __typename
        |        pointsPayId
        |        pairsPrice
        |        pairsPoints
        |      }
        |      isShareToBuy
        |      majorList {
        |        __typename
        |        skuList {
        |          __typename
        |          title
        |          propertyList {
        |            __typename
        |            name
        |            propertySet
        |            propertyNameSet
        |          }
        |          displayPropertyName
        |        }
        |        shippingTypeDef
        |        shippingDate
        |        shippingWaitingDays
        |        shippingEndDate
        |        orderFrequencySelectionDesc
        |        pickupPeriodDays
        |      }
        |      salePageGiftList {
        |        __typename
        |        salePageId
        |        picUrl
        |        title
        |        sellingQty
        |      }
        |      payProfileTypeDefList
        |      payProfileTypeList {
        |        __typename
        |        limitedBanks
        |        displayString
        |        payProfileTypeDef
        |      }
        |      shippingTypeList {
        |        __typename
        |        id
        |        shippingProfileTypeDef
        |        displayString
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * An anonymous OperationName whose name() returns "android_salePage", the same name that
     * follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_salePage"
    }
  }
}

/**
 * The query's variables; SalePageQueryVariablesMarshaller writes them into the request.
 */
class SalePageQueryVariables(val query: Android_salePageQuery) : Operation.Variables() {
  /**
   * The keys must match the $shopId, $salePageId and $source declarations in QUERY_DOCUMENT. All
   * three are required there, so all three are always included. source stays a SalePageSourceType
   * value here, and the marshaller writes it out.
   */
  override fun valueMap(): Map<String, Any?> = mapOf(
      "shopId" to query.shopId,
      "salePageId" to query.salePageId,
      "source" to query.source
  )

  /**
   * Builds a new marshaller on each call, bound to this variables object.
   */
  override fun marshaller(): InputFieldMarshaller = SalePageQueryVariablesMarshaller(this)
}
