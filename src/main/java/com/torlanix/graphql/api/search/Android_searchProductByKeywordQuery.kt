/*
 * Describes one GraphQL query that searches a shop's products by keyword, for the Apollo runtime.
 * The query object carries the shop id, the keyword and two optional inputs. QueryVariables
 * exposes them as a map, and through QueryVariablesMarshaller when a request body is composed. A
 * response goes to SimpleOperationResponseParser, which calls responseFieldMapper and so walks
 * Data, then Search, then Product and its Fragments; each reads its fields in the order of its
 * RESPONSE_FIELDS array. The marshaller methods follow the same path to write a Data back out.
 */
package com.torlanix.graphql.api.search

import com.torlanix.graphql.api.fragment.SearchResultResponse
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * shopId and keyword are always sent. queryOpts and pagingOpts reach the variables only when
 * defined, so an Input that is defined but holds null still sends its key with a null value.
 */
data class Android_searchProductByKeywordQuery(
    val shopId: Int,
    val keyword: String,
    // An input that is neither set nor sent
    val queryOpts: Input<SearchQueryOptions> = Input.absent(),
    val pagingOpts: Input<PagingInput> = Input.absent()
) : Query<Android_searchProductByKeywordQuery.Data, Android_searchProductByKeywordQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = QueryVariables(this)

  /**
   * With auto-persisting on, the request body composer sends this id as the persisted-query hash
   * alongside the variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is its own wrapper type, so parsed data passes through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  /**
   * Entry point for parsing: the parser hands the root reader here, and Data.invoke reads the
   * search field from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Defaults here: null values are not skipped, persisted queries are on, and the default scalar
   * adapters ScalarTypeAdapters.DEFAULT are used.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Same defaults as the overload above, except that the caller supplies the scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    skipNullValues: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, skipNullValues, autoPersistQueries, scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload, and through it
   * SimpleOperationResponseParser, does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)

  /**
   * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  class QueryVariables(
    val query: Android_searchProductByKeywordQuery
  ) : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = QueryVariablesMarshaller(this)

    // Builds a fresh map on every call. For example, shopId 5, keyword "shoe", queryOpts defined
    // and pagingOpts absent yield only the keys shopId, keyword and queryOpts.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["shopId"] = query.shopId
      this["keyword"] = query.keyword
      if (query.queryOpts.defined) {
        this["queryOpts"] = query.queryOpts.value
      }
      if (query.pagingOpts.defined) {
        this["pagingOpts"] = query.pagingOpts.value
      }
    }
  }

  /**
   * Node for the product field. Its fragment fields are read from the same reader as __typename,
   * not from a nested object.
   */
  data class Product(
    val __typename: String = "SearchResultResponse",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes __typename first, then lets the fragment write its own fields into the same
        // object.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val searchResultResponse: SearchResultResponse
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(searchResultResponse.marshaller())
        }
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): Fragments {
          // The block builds the shared SearchResultResponse fragment from the reader, and !!
          // throws if the read yields null.
          val searchResultResponse = reader.readFragment(RESPONSE_FIELDS[0]) {
            SearchResultResponse.invoke(it) }!!
          return Fragments(searchResultResponse)
        }
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
      )

      fun Mapper(): ResponseFieldMapper<Product> = object : ResponseFieldMapper<Product> {
        override fun map(responseReader: ResponseReader): Product = Product.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Product {
        // !! makes a missing __typename throw instead of producing a Product.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Product(__typename, fragments)
      }
    }
  }

  data class Search(
    val __typename: String = "SearchModule",
    val product: Product
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], product.marshaller())
      }
    }

    companion object {
      /**
       * Each argument of product is bound to a query variable by name. The schema's queryOption
       * and paging take the variables queryOpts and pagingOpts, so these names have to stay in
       * step with QUERY_DOCUMENT and with valueMap.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forObject("product",
          "product",
          mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
              "keyword" to mapOf("kind" to "Variable", "variableName" to "keyword"), "queryOption"
              to mapOf("kind" to "Variable", "variableName" to "queryOpts"), "paging" to
              mapOf("kind" to "Variable", "variableName" to "pagingOpts")),
          false,
          emptyList()
        )
      )

      fun Mapper(): ResponseFieldMapper<Search> = object : ResponseFieldMapper<Search> {
        override fun map(responseReader: ResponseReader): Search = Search.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Search {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // product is declared non-null here, and !! throws if the response still lacks it.
        val product = reader.readObject(RESPONSE_FIELDS[1]) { Product.invoke(it) }!!
        return Search(__typename, product)
      }
    }
  }

  data class Data(
    val search: Search?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The safe call writes a null object when search is null.
        writer.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
      }
    }

    companion object {
      /**
       * search is the only field on this path marked nullable, and it is read without !! below, so
       * a null search gives Data(null) rather than an error.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("search", "search", emptyMap(), true, emptyList())
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Data {
        val search = reader.readObject(RESPONSE_FIELDS[0]) { Search.invoke(it) }
        return Data(search)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "67d3b436bcf6832381a9af464f5dbfedbcab446e0c0211542d4aaa31f2d4ef73"

    /**
     * Minified once when the companion loads. The single string holds the query and all four
     * fragments it spreads, and its field order matches the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query android_searchProductByKeyword(\$shopId: Int!, \$keyword: String!, \$queryOpts: SearchQueryOptions, \$pagingOpts: PagingInput) {\n" +
        "  search {\n" +
        "    __typename\n" +
        "    product(shopId: \$shopId, keyword: \$keyword, queryOption: \$queryOpts, paging: \$pagingOpts) {\n" +
        "      __typename\n" +
        "      ...SearchResultResponse\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment SearchResultResponse on SearchResultResponse {\n" +
        "  __typename\n" +
        "  salePageList {\n" +
        "    __typename\n" +
        "    ...SalePageFromSearch\n" +
        "  }\n" +
        "  priceRange {\n" +
        "    __typename\n" +
        "    ...PriceRangeFromSearch\n" +
        "  }\n" +
        "  paging {\n" +
        "    __typename\n" +
        "    ...Paging\n" +
        "  }\n" +
        "}\n" +
        "fragment SalePageFromSearch on SalePageFromSearch {\n" +
        "  __typename\n" +
        "  salePageId\n" +
        "  title\n" +
        "  price\n" +
        "  picUrl\n" +
        "  picList\n" +
        "  suggestPrice\n" +
        "  isSoldOut\n" +
        "}\n" +
        "fragment PriceRangeFromSearch on PriceRangeFromSearch {\n" +
        "  __typename\n" +
        "  min\n" +
        "  max\n" +
        "}\n" +
        "fragment Paging on Paging {\n" +
        "  __typename\n" +
        "  next\n" +
        "  length\n" +
        "  totalLength\n" +
        "}")

    /**
     * Matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_searchProductByKeyword"
    }
  }
}
