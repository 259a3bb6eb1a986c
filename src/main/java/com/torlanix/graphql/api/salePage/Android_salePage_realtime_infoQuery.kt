/*
 * Builds a single GraphQL query that fetches a sale page's realtime prices, status and per-item
 * stock quantities, and turns the JSON reply into nested data classes. The three constructor
 * values become the query variables. composeRequestBody combines those variables with
 * QUERY_DOCUMENT and OPERATION_ID. For parsing, SimpleOperationResponseParser calls
 * responseFieldMapper, which hands off to Data.invoke, then SalePage.invoke, and from there to
 * RealTimeData and SellingQty. Each nested class reads and writes fields by index into its own
 * RESPONSE_FIELDS, so that array, the reader calls and the writer calls must stay in the same
 * order.
 */
package com.torlanix.graphql.api.salePage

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
import com.torlanix.graphql.api.type.SalePageSourceType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class Android_salePage_realtime_infoQuery(val shopId: Int, val salePageId: String, val source: SalePageSourceType) :
    Query<Android_salePage_realtime_infoQuery.Data, Android_salePage_realtime_infoQuery.Data, Operation.Variables> {

  /**
   * The backing field is JVM-transient, so Java serialization of the query leaves it out. The
   * object is created once per query instance and reads the outer query's properties on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Delegates to RealtimeInfoVariablesMarshaller, which must write the same three keys that
    // valueMap lists; change both together.
    override fun marshaller(): InputFieldMarshaller = RealtimeInfoVariablesMarshaller(this@Android_salePage_realtime_infoQuery)

    // Here source stays the enum value itself, while the marshaller writes its rawValue string.
    override fun valueMap(): Map<String, Any?> = mapOf(
        "shopId" to this@Android_salePage_realtime_infoQuery.shopId,
        "salePageId" to this@Android_salePage_realtime_infoQuery.salePageId,
        "source" to this@Android_salePage_realtime_infoQuery.source
    )
  }

  override fun variables(): Operation.Variables = variables

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Every other parse overload ends up here; the parser drives responseFieldMapper over the JSON
   * in source.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // A ByteString is not a BufferedSource, so its bytes are copied into an okio Buffer, which is
    // one.
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries and withQueryDocument control whether the body carries the persisted-query
   * identifier and the full query text.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The fixed flags (false, true) send the full document and no persisted-query extension.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * This root mapper is what the parser uses; it starts the Data, SalePage,
   * RealTimeData/SellingQty chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Returns the data unchanged because the query's data type and view type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Maps the salePage object of the reply. A null realTimeData or sellingQty means the server sent
   * null or omitted the field.
   */
  data class SalePage(
      val __typename: String = "SalePageModule",
      val realTimeData: RealTimeData?,
      val sellingQty: List<SellingQty?>?
  ) {
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When realTimeData is null, a null marshaller is passed, so the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[1], realTimeData?.marshaller())
      // A null list is written as null. Each element is written through its own marshaller, and
      // null elements become null entries.
      writer.writeList(RESPONSE_FIELDS[2], sellingQty) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Indexes 0–2 are read and written positionally. __typename is declared non-optional
       * (false); the other two are optional (true).
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forObject("realTimeData",
              "realTimeData",
              emptyMap(),
              true,
              emptyList()
          ),
          ResponseField.forList("sellingQty",
              "sellingQty",
              emptyMap(),
              true,
              emptyList()
          )
      )

      /**
       * The !! turns a null __typename from the reader into a NullPointerException rather than a
       * SalePage with a null type name.
       */
      operator fun invoke(reader: ResponseReader): SalePage {
        return SalePage(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<RealTimeData>(RESPONSE_FIELDS[1]) { reader ->
              RealTimeData.invoke(reader)
            },
            reader.readList<SellingQty>(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<SellingQty> { reader ->
                SellingQty.invoke(reader)
              }
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<SalePage> = ResponseFieldMapper.invoke { responseReader ->
        SalePage.invoke(responseReader)
      }
    }
  }

  /**
   * All six price fields share the type Double?, so a mismatch between RESPONSE_FIELDS indexes and
   * constructor order would compile but silently swap values, e.g. price landing in minPrice.
   */
  data class RealTimeData(
      val __typename: String = "SalePageRealTimeData",
      val suggestPrice: Double?,
      val price: Double?,
      val minPrice: Double?,
      val minSuggestPrice: Double?,
      val maxPrice: Double?,
      val maxSuggestPrice: Double?,
      val statusDef: String?
  ) {
    /**
     * Writes fields 0–7 in the same order invoke reads them, so a marshalled instance round-trips
     * through invoke.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], suggestPrice)
      writer.writeDouble(RESPONSE_FIELDS[2], price)
      writer.writeDouble(RESPONSE_FIELDS[3], minPrice)
      writer.writeDouble(RESPONSE_FIELDS[4], minSuggestPrice)
      writer.writeDouble(RESPONSE_FIELDS[5], maxPrice)
      writer.writeDouble(RESPONSE_FIELDS[6], maxSuggestPrice)
      writer.writeString(RESPONSE_FIELDS[7], statusDef)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forDouble("suggestPrice",
              "suggestPrice",
              emptyMap(),
              true,
              emptyList()
          ),
          ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
          ResponseField.forDouble("minPrice", "minPrice", emptyMap(), true, emptyList()),
          ResponseField.forDouble("minSuggestPrice",
              "minSuggestPrice",
              emptyMap(),
              true,
              emptyList()
          ),
          ResponseField.forDouble("maxPrice", "maxPrice", emptyMap(), true, emptyList()),
          ResponseField.forDouble("maxSuggestPrice",
              "maxSuggestPrice",
              emptyMap(),
              true,
              emptyList()
          ),
          ResponseField.forString("statusDef",
              "statusDef",
              emptyMap(),
              true,
              emptyList()
          )
      )

      /**
       * Arguments are positional: index 2 feeds price, index 3 minPrice, and so on, matching the
       * declaration order above.
       */
      operator fun invoke(reader: ResponseReader): RealTimeData {
        return RealTimeData(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readDouble(RESPONSE_FIELDS[1]),
            reader.readDouble(RESPONSE_FIELDS[2]),
            reader.readDouble(RESPONSE_FIELDS[3]),
            reader.readDouble(RESPONSE_FIELDS[4]),
            reader.readDouble(RESPONSE_FIELDS[5]),
            reader.readDouble(RESPONSE_FIELDS[6]),
            reader.readString(RESPONSE_FIELDS[7]))
      }

      fun Mapper(): ResponseFieldMapper<RealTimeData> = ResponseFieldMapper.invoke { responseReader ->
        RealTimeData.invoke(responseReader)
      }
    }
  }

  /**
   * One entry of sellingQty; stockQty is null when the server gives no quantity.
   */
  data class SellingQty(val __typename: String = "SkuSellingQty", val stockQty: Int?) {
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], stockQty)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forInt("stockQty", "stockQty", emptyMap(), true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): SellingQty {
        // As in the other readers, a missing __typename throws via !!, while a missing stockQty
        // simply stays null.
        return SellingQty(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<SellingQty> = ResponseFieldMapper.invoke { responseReader ->
        SellingQty.invoke(responseReader)
      }
    }
  }

  /**
   * Root of the reply; salePage is null when the server returns null for the top-level field.
   */
  data class Data(val salePage: SalePage?) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], salePage?.marshaller())
    }

    companion object {
      /**
       * The argument map binds salePage's arguments to query variables by name, so each
       * variableName must match a key written by RealtimeInfoVariablesMarshaller and a variable declared in
       * QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("salePage",
              "salePage",
              mapOf(
                  "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                  "salePageId" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "salePageId"
                      ),
                  "source" to mapOf("kind" to "Variable", "variableName" to "source")
              ),
              true,
              emptyList()
          )
      )

      /**
       * Reads the single root field and delegates the nested object to SalePage.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<SalePage>(RESPONSE_FIELDS[0]) { reader -> SalePage.invoke(reader) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID =
        "d88bd7cb5cbb146c65221fb07fe6bb58592c834dcadbf4789ad5bf8812111d34"

    /**
     * ${'$'} inserts a literal dollar sign for each GraphQL variable, trimMargin removes the
     * leading "|" margins, and minify compacts whitespace. Every variable is declared non-null
     * (!), which matches the non-nullable constructor parameters.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify(
            """
        |query android_salePage_realtime_info(${'$'}shopId: Int!, ${'$'}salePageId: String!, ${'$'}source: SalePageSourceType!) {
        |  salePage(shopId: ${'$'}shopId, salePageId: ${'$'}salePageId, source: ${'$'}source) {
        |    __typename
        |    realTimeData {
        |      __typename
        |      suggestPrice
        |      price
        |      minPrice
        |      minSuggestPrice
        |      maxPrice
        |      maxSuggestPrice
        |      statusDef
        |    }
        |    sellingQty {
        |      __typename
        |      stockQty
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * This name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_salePage_realtime_info"
    }
  }
}
