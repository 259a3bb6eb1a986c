/*
 * Defines one paged GraphQL query that fetches a shop category's sale-page list for a given shop,
 * category and start index, and maps the JSON reply into nested Kotlin objects. The query's
 * constructor values are turned into the request's variables by an anonymous Operation.Variables
 * object. The response flows Data → ShopCategory → SalePageList → Fragments, and each level's
 * companion invoke reads its own fields from a ResponseReader. Each level's marshaller writes the
 * same fields back out in the same order. The request body, parsing and naming are all delegated
 * to Apollo helpers, using the constants held in the outer companion.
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
import com.torlanix.graphql.api.fragment.SalePageListResponse
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The two Input parameters default to Input.absent(), which leaves those variables out of the
 * request entirely; shopId, categoryId and salePageListStartIndex are always sent.
 */
data class Android_getSalePagePagingQuery (
  val shopId: Int,
  val categoryId: Int,
  val salePageListOrderBy: Input<String> = Input.absent(),
  val salePageListIsCuratorable: Input<Boolean> = Input.absent(),
  val salePageListStartIndex: Int
) : Query<Android_getSalePagePagingQuery.Data, Android_getSalePagePagingQuery.Data, Operation.Variables> {
  override fun operationId(): String =
          OPERATION_ID

  override fun queryDocument(): String =
          QUERY_DOCUMENT

  override fun name(): OperationName =
          OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? =
          data

  override fun variables(): Operation.Variables =
          variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper {
              Data.invoke(it)
          }

  @Transient
  private val variables: Operation.Variables = object: Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["shopId"] = shopId
     result["categoryId"] = categoryId
      // Only an Input that is defined is added, so absent yields no key at all. An Input built
      // from a null value is still defined and adds the key with null. Example: with both optional
      // inputs absent, the map holds only shopId, categoryId and salePageListStartIndex.
      if (salePageListOrderBy.defined) {
        result["salePageListOrderBy"] = salePageListOrderBy.value
      }
      if (salePageListIsCuratorable.defined) {
        result["salePageListIsCuratorable"] = salePageListIsCuratorable.value
      }
     result["salePageListStartIndex"] = salePageListStartIndex
      return result
    }

    // Writes the same keys as valueMap under the same defined checks, so the two must be changed
    // together or the sent variables and the reported map will disagree.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller({ writer ->
        writer.writeInt("shopId", shopId)
        writer.writeInt("categoryId", categoryId)
        if (salePageListOrderBy.defined) {
          writer.writeString("salePageListOrderBy", salePageListOrderBy.value)
        }
        if (salePageListIsCuratorable.defined) {
          writer.writeBoolean("salePageListIsCuratorable", salePageListIsCuratorable.value)
        }
        writer.writeInt("salePageListStartIndex", salePageListStartIndex)
      })
    }
  }

  /**
   * Parsing goes through SimpleOperationResponseParser, which calls back into responseFieldMapper
   * to build Data from the reply.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
          Response<Data> =
          SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The arguments false and true mean the body carries the full query document and does not use
   * automatic persisted-query mode.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
          OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
          Response<Data> {
    // The bytes are copied into an okio Buffer so the BufferedSource overload does the actual
    // parsing.
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
          OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The single-argument overloads use ScalarTypeAdapters.DEFAULT because this query declares no
   * custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
          parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
          parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data (
    val shopCategory: ShopCategory?
  ) : Operation.Data {
    // If shopCategory is null, writeObject receives a null marshaller and the field is written as
    // null.
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], shopCategory?.marshaller())
      }
    }

    companion object {
      /**
       * The field's arguments refer to query variables by name, so "shopId" and "categoryId" here
       * must match the keys produced by the Variables object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

              ResponseField.forObject(
                      "shopCategory",
                      "shopCategory",
                      mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                      "categoryId" to mapOf("kind" to "Variable", "variableName" to "categoryId")),
                      true,
                      listOf()
                  )
      )

      /**
       * A null shopCategory in the reply gives a Data whose shopCategory is null; the lambda runs
       * only for a present object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            shopCategory = reader.readObject<ShopCategory>(RESPONSE_FIELDS[0]) { reader ->
                ShopCategory.invoke(reader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * shopCategory
   */
  data class ShopCategory (
    val __typename: String = "ShopCategory",
    val salePageList: SalePageList?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order: __typename first, then salePageList, with null
     * when salePageList is absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], salePageList?.marshaller())
      }
    }

    companion object {
      /**
       * maxCount is a fixed literal 40 rather than a variable, so each request asks for at most 40
       * entries starting at salePageListStartIndex; orderBy and isCuratorable are bound to the
       * optional variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

        ResponseField.forString(
          "__typename",
          "__typename",
          mapOf(),
          false,
          listOf()
        )
              ,
                      ResponseField.forObject(
                              "salePageList",
                              "salePageList",
                              mapOf("startIndex" to mapOf("kind" to "Variable", "variableName" to "salePageListStartIndex"), "maxCount" to "40",
                                      "orderBy" to mapOf("kind" to "Variable", "variableName" to "salePageListOrderBy"),
                                      "isCuratorable" to mapOf("kind" to "Variable", "variableName" to "salePageListIsCuratorable")),
                              true,
                              listOf()
                      )
      )

      /**
       * __typename is declared non-nullable, and the !! throws a NullPointerException if the reply
       * omits it.
       */
      operator fun invoke(reader: ResponseReader): ShopCategory {
        return ShopCategory(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                salePageList = reader.readObject<SalePageList>(RESPONSE_FIELDS[1]) { reader ->
                  SalePageList.invoke(reader)
                }
        )
      }

      fun Mapper(): ResponseFieldMapper<ShopCategory> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * salePageList
   */
  data class SalePageList (
    val __typename: String = "SalePageListResponse",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment marshaller writes into the same writer, so the fragment's fields land
        // beside __typename rather than in a nested object.
        fragments.marshaller().marshal(writer)
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

        ResponseField.forString(
          "__typename",
          "__typename",
          mapOf(),
          false,
          listOf()
        )
              ,
                      ResponseField.forString(
                          "__typename",
                          "__typename",
                          mapOf(),
                          false,
                          listOf()
                      )
      )

      /**
       * Fragments.invoke reuses the same reader positioned on this object, so the fragment's
       * fields are read from the same JSON level as __typename.
       */
      operator fun invoke(reader: ResponseReader): SalePageList {
        return SalePageList(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<SalePageList> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    data class Fragments(
      val salePageListResponse: SalePageListResponse
    ) {
      fun marshaller(): ResponseFieldMarshaller =
              ResponseFieldMarshaller { writer ->
                writer.writeFragment(salePageListResponse.marshaller())
              }

      companion object {
        /**
         * The fragment entry is keyed on __typename, which lets the reader decide whether the
         * SalePageListResponse fragment applies to this object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(

          ResponseField.forFragment(
            "__typename",
            "__typename",
            listOf()
          )
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes parsing fail with a NullPointerException whenever the reader returns no
          // fragment, instead of producing a Fragments with a missing value.
          return Fragments(
                  salePageListResponse = reader.readFragment<SalePageListResponse>(RESPONSE_FIELDS[0]) { reader ->
                                      SalePageListResponse.invoke(reader)
                                  }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  companion object {
    /**
     * This value is sent as the operation's identifier when the body is composed in
     * persisted-query mode.
     */
    const val OPERATION_ID: String =
            "ef93a1db7e3bace0af020971f7e35fdf4f80943ec1a14bba724e5cbfb1e93ccd"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign for the GraphQL variables. trimMargin
     * strips the leading | characters, and QueryDocumentMinifier then compacts the text before it
     * is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query android_getSalePagePaging(${'$'}shopId: Int!, ${'$'}categoryId: Int!, ${'$'}salePageListOrderBy: String, ${'$'}salePageListIsCuratorable: Boolean, ${'$'}salePageListStartIndex: Int!) {
        |  shopCategory(shopId: ${'$'}shopId, categoryId: ${'$'}categoryId) {
        |    __typename
        |    salePageList(startIndex: ${'$'}salePageListStartIndex, maxCount: 40, orderBy: ${'$'}salePageListOrderBy, isCuratorable: ${'$'}salePageListIsCuratorable) {
        |      __typename
        |      ... SalePageListResponse
        |    }
        |  }
        |}
        |fragment SalePageListResponse on SalePageListResponse {
        |  __typename
        |  dataSource
        |  listModeDef
        |  orderByDef
        |  salePageList {
        |    __typename
        |    ... SalePage
        |  }
        |  shopCategoryId
        |  shopCategoryName
        |  statusDef
        |  totalSize
        |}
        |fragment SalePage on SalePage {
        |  __typename
        |  salePageId
        |  title
        |  price
        |  isDynamicPic
        |  dynamicPicUrl
        |  picList
        |  picUrl
        |  suggestPrice
        |  isSoldOut
        |  isComingSoon
        |}
    """.trimMargin())

    /**
     * The returned name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_getSalePagePaging"
    }
  }

}
