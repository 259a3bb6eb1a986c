package com.torlanix.graphql.api.search

import com.torlanix.graphql.api.fragment.SearchResultResponse
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SearchQueryOptions
import e.d.a.g.i
import e.d.a.g.k
import e.d.a.g.m
import e.d.a.g.n
import e.d.a.g.o
import e.d.a.g.q
import e.d.a.g.t.l
import e.d.a.g.t.t
import e.d.a.g.t.v_2
import w0.d
import w0.g
import w0.h

/**
 * Product search by keyword within one shop. shopId and keyword are required by the document
 * (Int!, String!), while the two option inputs may stay undefined.
 */
data class Android_searchProductByKeywordQuery(
    val shopId: Int,
    val keyword: String,
    // An input that is neither set nor sent
    val queryOpts: i<SearchQueryOptions> = i(null, false),
    val pagingOpts: i<PagingInput> = i(null, false)
) : m<Android_searchProductByKeywordQuery.Data, Android_searchProductByKeywordQuery.Data, k.b> {
  /**
   * Built once from this instance and kept out of Java serialization.
   */
  @Transient
  private val variables: k.b = QueryVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): e.d.a.g.l = OPERATION_NAME

  override fun wrapData(`data`: Data?): Data? = `data`

  override fun responseFieldMapper(): e.d.a.g.t.n<Data> = object : e.d.a.g.t.n<Data> {
    override fun map(responseReader: e.d.a.g.t.p): Data = Data.invoke(responseReader)
  }

  override fun variables(): k.b = variables

  /**
   * Defaults here: null values are not skipped, persisted queries are on, and the default scalar
   * adapters q.c_3 are used.
   */
  override fun composeRequestBody(): h = e.d.a.g.t.i.a(this, false, true, q.c_3)

  override fun composeRequestBody(scalarTypeAdapters: q): h =
      e.d.a.g.t.i.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    skipNullValues: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: q
  ): h = e.d.a.g.t.i.a(this, skipNullValues, autoPersistQueries, scalarTypeAdapters)

  override fun parse(source: g, scalarTypeAdapters: q):
      n<Data> = v_2.b(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a buffer and parses through the source overload, so both paths share one
   * parser.
   */
  override fun parse(byteString: h, scalarTypeAdapters: q):
      n<Data> = parse(d().apply { Z(byteString) }, scalarTypeAdapters)

  override fun parse(source: g): n<Data> = parse(source, q.c_3)

  override fun parse(byteString: h): n<Data> = parse(byteString,
      q.c_3)

  class QueryVariables(
    val query: Android_searchProductByKeywordQuery
  ) : k.b() {
    override fun marshaller(): e.d.a.g.t.f = QueryVariablesMarshaller(this)
  }

  data class Product(
    val __typename: String = "SearchResultResponse",
    val fragments: Fragments
  ) {
    fun marshaller(): e.d.a.g.t.o = object : e.d.a.g.t.o {
      override fun marshal(writer: t) {
        writer.f(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val searchResultResponse: SearchResultResponse
    ) {
      fun marshaller(): e.d.a.g.t.o = object : e.d.a.g.t.o {
        override fun marshal(writer: t) {
          // The fragment's fields are written flat into the enclosing object, not under a key of
          // their own.
          writer.g(searchResultResponse.marshaller())
        }
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<o> = arrayOf(
          o(o.d.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )

        fun Mapper(): e.d.a.g.t.n<Fragments> = object : e.d.a.g.t.n<Fragments> {
          override fun map(responseReader: e.d.a.g.t.p): Fragments = Fragments.invoke(responseReader)
        }

        operator fun invoke(reader: e.d.a.g.t.p): Fragments {
          // The fragment is read from the same object as Product. If it is missing, the !! throws
          // and the whole parse fails.
          val searchResultResponse = reader.a(RESPONSE_FIELDS[0]) {
            SearchResultResponse.invoke(it) }!!
          return Fragments(searchResultResponse)
        }
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<o> = arrayOf(
        o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )

      fun Mapper(): e.d.a.g.t.n<Product> = object : e.d.a.g.t.n<Product> {
        override fun map(responseReader: e.d.a.g.t.p): Product = Product.invoke(responseReader)
      }

      operator fun invoke(reader: e.d.a.g.t.p): Product {
        // Throws if __typename is absent from the response.
        val __typename = reader.g(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Product(__typename, fragments)
      }
    }
  }

  data class Search(
    val __typename: String = "SearchModule",
    val product: Product
  ) {
    fun marshaller(): e.d.a.g.t.o = object : e.d.a.g.t.o {
      override fun marshal(writer: t) {
        writer.f(RESPONSE_FIELDS[0], __typename)
        writer.c(RESPONSE_FIELDS[1], product.marshaller())
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<o> = arrayOf(
        o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        o(
          o.d.OBJECT,
          "product",
          "product",
          mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
              "keyword" to mapOf("kind" to "Variable", "variableName" to "keyword"), "queryOption"
              to mapOf("kind" to "Variable", "variableName" to "queryOpts"), "paging" to
              mapOf("kind" to "Variable", "variableName" to "pagingOpts")),
          false,
          emptyList()
        )
      )

      fun Mapper(): e.d.a.g.t.n<Search> = object : e.d.a.g.t.n<Search> {
        override fun map(responseReader: e.d.a.g.t.p): Search = Search.invoke(responseReader)
      }

      operator fun invoke(reader: e.d.a.g.t.p): Search {
        val __typename = reader.g(RESPONSE_FIELDS[0])!!
        // product is non-null, so a null product fails the parse with an exception instead of
        // yielding a partial Search.
        val product = reader.c(RESPONSE_FIELDS[1]) { Product.invoke(it) }!!
        return Search(__typename, product)
      }
    }
  }

  data class Data(
    val search: Search?
  ) : k.a {
    override fun marshaller(): e.d.a.g.t.o = object : e.d.a.g.t.o {
      override fun marshal(writer: t) {
        // Writes null for the field when search is absent.
        writer.c(RESPONSE_FIELDS[0], search?.marshaller())
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<o> = arrayOf(
        o(o.d.OBJECT, "search", "search", emptyMap(), true, emptyList())
      )

      fun Mapper(): e.d.a.g.t.n<Data> = object : e.d.a.g.t.n<Data> {
        override fun map(responseReader: e.d.a.g.t.p): Data = Data.invoke(responseReader)
      }

      operator fun invoke(reader: e.d.a.g.t.p): Data {
        // No !! here because the field is declared nullable, so a null search gives Data(null).
        val search = reader.c(RESPONSE_FIELDS[0]) { Search.invoke(it) }
        return Data(search)
      }
    }
  }

  companion object {
    /**
     * Identifies this exact document text. Keep it in step with QUERY_DOCUMENT whenever that text
     * changes.
     */
    const val OPERATION_ID: String =
        "67d3b436bcf6832381a9af464f5dbfedbcab446e0c0211542d4aaa31f2d4ef73"

    /**
     * Holds every fragment the query spreads, so the request needs no other definitions. The $
     * names must match the Search argument map and the marshaller's keys.
     */
    val QUERY_DOCUMENT: String = l.a(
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

    val OPERATION_NAME: e.d.a.g.l = object : e.d.a.g.l {
      override fun name(): String = "android_searchProductByKeyword"
    }
  }
}
