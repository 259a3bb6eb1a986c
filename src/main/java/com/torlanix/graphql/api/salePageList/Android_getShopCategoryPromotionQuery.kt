package com.torlanix.graphql.api.salePageList

import com.torlanix.graphql.api.fragment.Promotion
import e.d.a.g.k
import e.d.a.g.l
import e.d.a.g.m
import e.d.a.g.n
import e.d.a.g.o
import e.d.a.g.q
import e.d.a.g.t.i
import e.d.a.g.t.p
import e.d.a.g.t.t
import e.d.a.g.t.v_2
import java.io.IOException
import w0.d
import w0.g
import w0.h

/**
 * 商店分類優惠
 *
 * @param shopId 商店Id
 * @param categoryId 種類Id
 */
data class Android_getShopCategoryPromotionQuery(val shopId: Int, val categoryId: Int) : m<Android_getShopCategoryPromotionQuery.Data, Android_getShopCategoryPromotionQuery.Data, k.b> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): k.b = variables

    @Throws(IOException::class)
    fun parse(source: g, scalarTypeAdapters: q): n<Data> = v_2.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: g): n<Data> = parse(source, q.c_3)

    @Throws(IOException::class)
    fun parse(byteString: h, scalarTypeAdapters: q): n<Data> {
        val source = d()
        source.Z(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(byteString: h): n<Data> = parse(byteString, q.c_3)

    /**
     * Same as the three-argument overload with autoPersistQueries = false and withQueryDocument =
     * true, so the full query text is included.
     */
    fun composeRequestBody(): h = i.a(this, false, true, q.c_3)

    override fun composeRequestBody(scalarTypeAdapters: q): h = i.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: q
    ): h = i.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is used as both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data): Data = data

    override fun name(): l = OPERATION_NAME

    override fun responseFieldMapper(): e.d.a.g.t.n<Data> {
        return e.d.a.g.t.n<Data> { responseReader -> Data.invoke(responseReader) }
    }

    @Transient
    private val variables: k.b = object : k.b() {
        override fun marshaller(): e.d.a.g.t.f {
            return object : e.d.a.g.t.f {
                override fun marshal(writer: e.d.a.g.t.g) {
                    // The names "shopId" and "categoryId" must match the $shopId/$categoryId
                    // declarations in QUERY_DOCUMENT and the "variableName" entries in
                    // Data.RESPONSE_FIELDS. Renaming one without the others breaks the binding.
                    writer.a("shopId", this@Android_getShopCategoryPromotionQuery.shopId)
                    writer.a("categoryId", this@Android_getShopCategoryPromotionQuery.categoryId)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "1a144bac2a72c47f6e5b6a81597646f6ef60c67f5d99fadc8d4dbb841bcdc209"

        /**
         * Each ${'$'} produces a literal dollar sign; a bare $ in this raw string would start a
         * Kotlin template. trimMargin strips everything up to and including the leading "|" of
         * each line.
         */
        val QUERY_DOCUMENT: String = e.d.a.g.t.l.a("""
        |query android_getShopCategoryPromotion(${'$'}shopId: Int!, ${'$'}categoryId: Int!) {
        |  shopCategory(shopId: ${'$'}shopId, categoryId: ${'$'}categoryId) {
        |    __typename
        |    promotionList {
        |      __typename
        |      ... Promotion
        |    }
        |  }
        |}
        |fragment Promotion on Promotion {
        |  __typename
        |  description
        |  endTime
        |  id
        |  name
        |  promotionConditionDiscountType
        |  promotionConditionType
        |  rules
        |  startTime
        |}""".trimMargin())

        val OPERATION_NAME: l = object : l {
            override fun name(): String = "android_getShopCategoryPromotion"
        }
    }

    /**
     * shopCategory is nullable, so a response with a null shopCategory still parses into a Data.
     */
    data class Data(val shopCategory: ShopCategory?) : k.a {
        override fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.c(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data.Companion.RESPONSE_FIELDS[0], shopCategory?.marshaller())

                }
            }
        }

        companion object {
            fun invoke(reader: p): com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data {
                return Data(
                    reader.c<ShopCategory>(
                    com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data.Companion.RESPONSE_FIELDS[0]) { reader ->
                        ShopCategory.invoke(reader)
                    })

            }

            /**
             * Both field arguments are bound to query variables rather than literal values.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(
                    o.d.OBJECT, "shopCategory", "shopCategory", mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                ), "categoryId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "categoryId"
                )), true, emptyList()
            ))

            fun Mapper(): e.d.a.g.t.n<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data> {
                return e.d.a.g.t.n<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.Data> { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * The default __typename only applies when the class is built by hand. invoke always passes
     * the value read from the response.
     */
    data class ShopCategory(val __typename: String = "ShopCategory", val promotionList: List<PromotionList?>?) {
        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory.Companion.RESPONSE_FIELDS[0], __typename)
                    // A null promotionList writes no items. A null element is passed through as
                    // null instead of being skipped, so list positions are kept.
                    writer.d(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory.Companion.RESPONSE_FIELDS[1], promotionList) { value: List<PromotionList?>?, listItemWriter: t.a ->
                        if (value != null) {
                            val iterator: Iterator<*> = value.iterator()

                            while (iterator.hasNext()) {
                                val it = iterator.next() as PromotionList?
                                listItemWriter.d(if (it != null) {
                                    it.marshaller()
                                } else null)
                            }
                        }

                    }
                }
            }
        }

        companion object {
            /**
             * A missing __typename fails with NullPointerException at the !!. promotionList and
             * its elements may be null.
             */
            fun invoke(reader: p): com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory {
                return ShopCategory(
                    reader.g(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory.Companion.RESPONSE_FIELDS[0])!!, reader.h(
                        com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory.Companion.RESPONSE_FIELDS[1]) { listItem ->
                        listItem.b { listItem ->
                            PromotionList.invoke(listItem)
                        }
                    })

            }

            @JvmField
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename",
                "__typename", emptyMap(), false, emptyList()), o(
                    o.d.LIST, "promotionList", "promotionList", emptyMap(), true, emptyList()
                )
            )

            fun Mapper(): e.d.a.g.t.n<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory> {
                return e.d.a.g.t.n<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.ShopCategory> { responseReader -> invoke(responseReader) }
            }
        }
    }

    data class PromotionList(val __typename: String = "Promotion", val fragments: Fragments) {
        fun marshaller(): e.d.a.g.t.o {
            return object : e.d.a.g.t.o {
                override fun marshal(writer: t) {
                    writer.f(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Companion.RESPONSE_FIELDS[0], __typename)
                    // The fragment's fields are written into the same writer as __typename. This
                    // matches the "... Promotion" spread, which puts the fragment fields inline in
                    // the same object.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(val promotion: Promotion) {
            fun marshaller(): e.d.a.g.t.o {
                return object : e.d.a.g.t.o {
                    override fun marshal(writer: t) {
                        // promotion's fields are written at this level, not nested under a
                        // separate key.
                        writer.g(promotion.marshaller())

                    }
                }
            }

            companion object {
                fun invoke(reader: p): com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Fragments {
                    // The !! means a null Promotion result aborts parsing of the whole response
                    // with NullPointerException.
                    return Fragments(
                        promotion = reader.a<Promotion>(
                            com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Fragments.Companion.RESPONSE_FIELDS[0]) { reader ->
                            Promotion.invoke(reader)
                        }!!
                    )

                }

                @JvmField
                val RESPONSE_FIELDS: Array<o> = kotlin.arrayOf(
                    o(o.d.FRAGMENT, "__typename",
                    "__typename", emptyMap(), false, emptyList())
                )

                fun Mapper(): e.d.a.g.t.n<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Fragments> {
                    return e.d.a.g.t.n<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Fragments> { responseReader -> invoke(responseReader) }
                }
            }
        }

        companion object {
            /**
             * Fragments.invoke receives the same reader as this object, because the spread
             * fragment's fields sit beside __typename in one JSON object.
             */
            fun invoke(reader: p): com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList {
                return PromotionList(
                    reader.g(com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList.Companion.RESPONSE_FIELDS[0])!!, Fragments.invoke(reader))

            }

            @JvmField
            val RESPONSE_FIELDS: Array<o> = arrayOf(
                o(o.d.STRING, "__typename",
                "__typename", emptyMap(), false, emptyList()), o(o.d.STRING, "__typename",
                "__typename", emptyMap(), false, emptyList())
            )

            fun Mapper(): e.d.a.g.t.n<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList> {
                return e.d.a.g.t.n<com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery.PromotionList> { responseReader -> invoke(responseReader) }
            }
        }
    }
}
