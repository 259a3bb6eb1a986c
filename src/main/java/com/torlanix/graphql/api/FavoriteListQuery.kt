/*
 * Defines the Apollo GraphQL operation that fetches the favorite list for one shop id. The query's
 * variables expose that id. Request bodies are built by handing the whole operation to
 * OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data reads the "favorite" list and turns each item into a
 * Favorite. The marshallers write the same fields back in the same index order the readers use.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FavoriteListQuery(
  val shopId: Int
) : Query<FavoriteListQuery.Data, FavoriteListQuery.Data, Operation.Variables> {
  /**
   * Not a constructor parameter, so equals, hashCode and copy ignore it, and each copy builds a
   * fresh object bound to the new instance; for example,
   * FavoriteListQuery(7).variables().valueMap() is {"shopId" to 7}.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = FavoriteListQueryVariablesMarshaller(this@FavoriteListQuery)

    override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@FavoriteListQuery.shopId)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The composer's flags are fixed at false and true, in the same order as the three-argument
   * overload's shouldOptimize and shouldIncludeBrackets.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    shouldOptimize: Boolean,
    shouldIncludeBrackets: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, shouldOptimize, shouldIncludeBrackets,
      scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * An okio Buffer is a BufferedSource, so copying the bytes into one lets this overload reuse the
   * source-based parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Query is declared with Data as both the operation data and the wrapped type, so the data is
   * returned unchanged, null included.
   */
  override fun wrapData(data: FavoriteListQuery.Data?): FavoriteListQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this to turn the root of the response into Data; it gives the same result as
   * Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
      {
    override fun map(responseReader: ResponseReader): FavoriteListQuery.Data =
        FavoriteListQuery.Data.invoke(responseReader)
  }

  data class Data(
    val favorite: List<FavoriteListQuery.Favorite?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter): Unit {
        // A null list reaches the lambda as null and writes no items, while a null element passes
        // a null marshaller to writeObject.
        writer.writeList(FavoriteListQuery.Data.RESPONSE_FIELDS[0], favorite) { value, listItemWriter ->
            if (value != null) {
              value.forEach { listItemWriter.writeObject(it?.marshaller()) }}
          }
      }
    }

    companion object {
      /**
       * Declares "favorite" as a nullable list whose shopId argument is bound to the operation
       * variable named shopId, not to a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("favorite",
          "favorite",
          mapOf("shopId" to mapOf(
              "kind" to "Variable",
              "variableName" to "shopId"
          )),
          true,
          emptyList()
      ))

      /**
       * Each list element is read as an object and built by Favorite.invoke, so the list and its
       * elements may both be null.
       */
      operator fun invoke(reader: ResponseReader): FavoriteListQuery.Data {
        val favorite = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject { reader ->
                FavoriteListQuery.Favorite.invoke(reader)
              }
          }
        return FavoriteListQuery.Data(
          favorite
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): FavoriteListQuery.Data =
            FavoriteListQuery.Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to "FavoriteResult" and is the only non-null property; every other
   * property is nullable, matching the optional flags in RESPONSE_FIELDS.
   */
  data class Favorite(
    val __typename: String = "FavoriteResult",
    val salePageId: Int?,
    val title: String?,
    val picUrl: String?,
    val suggestPrice: Double?,
    val price: Double?,
    val shopId: Int?
  ) {
    /**
     * Writes fields by the same indices 0 to 6 that invoke reads. Adding a field means updating
     * RESPONSE_FIELDS, this marshaller, invoke and QUERY_DOCUMENT together.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FavoriteListQuery.Favorite.RESPONSE_FIELDS[0], __typename)
        writer.writeInt(FavoriteListQuery.Favorite.RESPONSE_FIELDS[1], salePageId)
        writer.writeString(FavoriteListQuery.Favorite.RESPONSE_FIELDS[2], title)
        writer.writeString(FavoriteListQuery.Favorite.RESPONSE_FIELDS[3], picUrl)
        writer.writeDouble(FavoriteListQuery.Favorite.RESPONSE_FIELDS[4], suggestPrice)
        writer.writeDouble(FavoriteListQuery.Favorite.RESPONSE_FIELDS[5], price)
        writer.writeInt(FavoriteListQuery.Favorite.RESPONSE_FIELDS[6], shopId)
      }
    }

    companion object {
      /**
       * Only __typename is marked non-optional (false); the six data fields are marked optional
       * (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename",
          emptyMap(),
          false,
          emptyList()
      ), ResponseField.forInt("salePageId",
          "salePageId",
          emptyMap(),
          true,
          emptyList()
      ), ResponseField.forString("title",
          "title",
          emptyMap(),
          true,
          emptyList()
      ), ResponseField.forString("picUrl",
          "picUrl",
          emptyMap(),
          true,
          emptyList()
      ), ResponseField.forDouble("suggestPrice",
          "suggestPrice",
          emptyMap(),
          true,
          emptyList()
      ), ResponseField.forDouble("price",
          "price",
          emptyMap(),
          true,
          emptyList()
      ), ResponseField.forInt("shopId",
          "shopId",
          emptyMap(),
          true,
          emptyList()
      ))

      operator fun invoke(reader: ResponseReader): FavoriteListQuery.Favorite {
        // The !! throws a NullPointerException if the reader yields null for __typename, so a
        // response missing it fails to parse instead of producing a Favorite.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val salePageId = reader.readInt(RESPONSE_FIELDS[1])
        val title = reader.readString(RESPONSE_FIELDS[2])
        val picUrl = reader.readString(RESPONSE_FIELDS[3])
        val suggestPrice = reader.readDouble(RESPONSE_FIELDS[4])
        val price = reader.readDouble(RESPONSE_FIELDS[5])
        val shopId = reader.readInt(RESPONSE_FIELDS[6])
        return FavoriteListQuery.Favorite(
          __typename  = __typename,
          salePageId  = salePageId,
          title       = title,
          picUrl      = picUrl,
          suggestPrice= suggestPrice,
          price       = price,
          shopId      = shopId
        )
      }

      fun Mapper(): ResponseFieldMapper<Favorite> = object : ResponseFieldMapper<Favorite> {
        override fun map(responseReader: ResponseReader): FavoriteListQuery.Favorite =
            FavoriteListQuery.Favorite.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned as is by operationId(); it is a fixed constant that nothing in this class derives
     * or checks against QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "a035b693fcb5263d74c83dd62fdf2009eb12ba7918059b6ec3a2116014553dab"

    /**
     * Built once when the companion initializes. ${'$'} emits a literal dollar sign so Kotlin does
     * not treat $shopId as a template. trimMargin strips each line up to the '|' before the result
     * is minified. The selection set must list the same fields as Favorite.RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
       |query FavoriteList(${'$'}shopId: Int!) {
       |  favorite(shopId: ${'$'}shopId) {
       |    __typename
       |    salePageId
       |    title
       |    picUrl
       |    suggestPrice
       |    price
       |    shopId
       |  }
       |}
      """.trimMargin().trimIndent()
    )

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT ("FavoriteList").
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FavoriteList"
    }
  }
}
