package com.torlanix.graphql.api

import e.d.a.g.k
import e.d.a.g.m
import e.d.a.g.n
import e.d.a.g.o
import e.d.a.g.q
import e.d.a.g.t.f
import e.d.a.g.t.i
import e.d.a.g.t.l
import e.d.a.g.t.t
import e.d.a.g.t.v_2
import w0.d
import w0.g
import w0.h

/**
 * Equality and hashing depend only on shopId, the sole constructor property, and the variables
 * object below is built from it as well.
 */
data class FavoriteListQuery(
  val shopId: Int
) : m<FavoriteListQuery.Data, FavoriteListQuery.Data, k.b> {
  @Transient
  private val variables: k.b = object : k.b() {
    override fun marshaller(): f = VariablesMarshaller(this@FavoriteListQuery)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): e.d.a.g.l = OPERATION_NAME

  override fun composeRequestBody(scalarTypeAdapters: q): h =
      i.a(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): h = composeRequestBody(q.c_3)

  override fun composeRequestBody(
    shouldOptimize: Boolean,
    shouldIncludeBrackets: Boolean,
    scalarTypeAdapters: q
  ): h = i.a(this, shouldOptimize, shouldIncludeBrackets,
      scalarTypeAdapters)

  fun parse(source: g, scalarTypeAdapters: q): n<Data>
      = v_2.b(source, this, scalarTypeAdapters)

  fun parse(source: g): n<Data> = parse(source, q.c_3)

  fun parse(byteString: h, scalarTypeAdapters: q): n<Data> {
    val buffer = d()
    buffer.Z(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  fun parse(byteString: h): n<Data> = parse(byteString, q.c_3)

  /**
   * No wrapping is needed because both type arguments are Data, so the response data passes
   * through unchanged.
   */
  override fun wrapData(data: FavoriteListQuery.Data?): FavoriteListQuery.Data? = data

  override fun variables(): k.b = variables

  override fun responseFieldMapper(): e.d.a.g.t.n<Data> = object : e.d.a.g.t.n<Data>
      {
    override fun map(responseReader: e.d.a.g.t.p): FavoriteListQuery.Data =
        FavoriteListQuery.Data.invoke(responseReader)
  }

  data class Data(
    val favorite: List<FavoriteListQuery.Favorite?>?
  ) : k.a {
    override fun marshaller(): e.d.a.g.t.o = object : e.d.a.g.t.o {
      override fun marshal(writer: t): Unit {
        // A null list writes only the field. Null entries are written with a null marshaller,
        // which keeps list positions intact.
        writer.d(FavoriteListQuery.Data.RESPONSE_FIELDS[0], favorite) { value, listItemWriter ->
            if (value != null) {
              value.forEach { listItemWriter.d(it?.marshaller()) }}
          }
      }
    }

    companion object {
      /**
       * The "shopId" argument points at the operation variable of that name, which
       * VariablesMarshaller writes. Renaming either side breaks the binding.
       */
      private val RESPONSE_FIELDS: Array<o> = arrayOf(o(
          o.d.LIST,
          "favorite",
          "favorite",
          mapOf("shopId" to mapOf(
              "kind" to "Variable",
              "variableName" to "shopId"
          )),
          true,
          emptyList()
      ))

      operator fun invoke(reader: e.d.a.g.t.p): FavoriteListQuery.Data {
        val favorite = reader.h(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.b { reader ->
                FavoriteListQuery.Favorite.invoke(reader)
              }
          }
        return FavoriteListQuery.Data(
          favorite
        )
      }

      fun Mapper(): e.d.a.g.t.n<Data> = object : e.d.a.g.t.n<Data> {
        override fun map(responseReader: e.d.a.g.t.p): FavoriteListQuery.Data =
            FavoriteListQuery.Data.invoke(responseReader)
      }
    }
  }

  /**
   * The default __typename applies only to direct construction, because invoke always passes the
   * value it reads.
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
    fun marshaller(): e.d.a.g.t.o = object : e.d.a.g.t.o {
      override fun marshal(writer: t) {
        writer.f(FavoriteListQuery.Favorite.RESPONSE_FIELDS[0], __typename)
        writer.a(FavoriteListQuery.Favorite.RESPONSE_FIELDS[1], salePageId)
        writer.f(FavoriteListQuery.Favorite.RESPONSE_FIELDS[2], title)
        writer.f(FavoriteListQuery.Favorite.RESPONSE_FIELDS[3], picUrl)
        writer.h(FavoriteListQuery.Favorite.RESPONSE_FIELDS[4], suggestPrice)
        writer.h(FavoriteListQuery.Favorite.RESPONSE_FIELDS[5], price)
        writer.a(FavoriteListQuery.Favorite.RESPONSE_FIELDS[6], shopId)
      }
    }

    companion object {
      /**
       * Order matters because marshal and invoke address these entries by index. Only __typename
       * has the flag set to false, matching the one non-null read below.
       */
      private val RESPONSE_FIELDS: Array<o> = arrayOf(o(
          o.d.STRING,
          "__typename",
          "__typename",
          emptyMap(),
          false,
          emptyList()
      ), o(
          o.d.INT,
          "salePageId",
          "salePageId",
          emptyMap(),
          true,
          emptyList()
      ), o(
          o.d.STRING,
          "title",
          "title",
          emptyMap(),
          true,
          emptyList()
      ), o(
          o.d.STRING,
          "picUrl",
          "picUrl",
          emptyMap(),
          true,
          emptyList()
      ), o(
          o.d.DOUBLE,
          "suggestPrice",
          "suggestPrice",
          emptyMap(),
          true,
          emptyList()
      ), o(
          o.d.DOUBLE,
          "price",
          "price",
          emptyMap(),
          true,
          emptyList()
      ), o(
          o.d.INT,
          "shopId",
          "shopId",
          emptyMap(),
          true,
          emptyList()
      ))

      operator fun invoke(reader: e.d.a.g.t.p): FavoriteListQuery.Favorite {
        // A response that lacks __typename throws here instead of yielding a Favorite.
        val __typename = reader.g(RESPONSE_FIELDS[0])!!
        val salePageId = reader.d(RESPONSE_FIELDS[1])
        val title = reader.g(RESPONSE_FIELDS[2])
        val picUrl = reader.g(RESPONSE_FIELDS[3])
        val suggestPrice = reader.f(RESPONSE_FIELDS[4])
        val price = reader.f(RESPONSE_FIELDS[5])
        val shopId = reader.d(RESPONSE_FIELDS[6])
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

      fun Mapper(): e.d.a.g.t.n<Favorite> = object : e.d.a.g.t.n<Favorite> {
        override fun map(responseReader: e.d.a.g.t.p): FavoriteListQuery.Favorite =
            FavoriteListQuery.Favorite.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a035b693fcb5263d74c83dd62fdf2009eb12ba7918059b6ec3a2116014553dab"

    /**
     * ${'$'} puts a literal dollar sign into the raw string. The selected fields mirror
     * Favorite.RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = l.a(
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

    val OPERATION_NAME: e.d.a.g.l = object : e.d.a.g.l {
      override fun name(): String = "FavoriteList"
    }
  }
}
