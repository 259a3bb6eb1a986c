/*
 * Checks the generated Apollo query for keyword search in three ways: parsing a full response
 * through its fragments, parsing an error-only response, and marshalling its variables. All three
 * tests share one query, built with shop 7, keyword tea and a paging input.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.type.PagingInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class SearchProductByKeywordQueryTest {

    /**
     * PagingInput takes an optional count (20) and a plain startIndex (40), as the marshalled JSON
     * in the last test shows.
     */
    private val query = Android_searchProductByKeywordQuery(
        shopId = 7,
        keyword = "tea",
        pagingOpts = Input.optional(PagingInput(Input.optional(20), 40))
    )

    @Test
    fun parsesProductsThroughTheFragments() {
        val json = """
            {"data":{"search":{"__typename":"SearchModule","product":{
              "__typename":"SearchResultResponse",
              "salePageList":[{"__typename":"SalePageFromSearch","salePageId":101,"title":"Green tea",
                "price":120.5,"picUrl":"https://127.0.0.1/p/101.jpg","picList":["a.jpg","b.jpg"],
                "suggestPrice":150.0,"isSoldOut":false}],
              "priceRange":{"__typename":"PriceRangeFromSearch","min":120.5,"max":120.5},
              "paging":{"__typename":"Paging","next":-1,"length":1,"totalLength":1}}}}}
        """.trimIndent()

        // parse reads the response from an in-memory okio buffer, with no network call.
        val response = query.parse(Buffer().writeUtf8(json))

        assertFalse(response.hasErrors())
        // The product and its nested objects keep their fields in fragment classes, reached
        // through .fragments at each level.
        val result = response.data!!.search!!.product.fragments.searchResultResponse
        val salePage = result.salePageList[0].fragments.salePageFromSearch
        assertEquals(101, salePage.salePageId)
        assertEquals("Green tea", salePage.title)
        assertEquals(listOf("a.jpg", "b.jpg"), salePage.picList)
        // A delta of 0.0 works because 120.5 is exact in binary floating point.
        assertEquals(120.5, result.priceRange!!.fragments.priceRangeFromSearch.max!!, 0.0)
        assertEquals(1, result.paging.fragments.paging.totalLength)
    }

    @Test
    fun errorsComeBackWithoutData() {
        val json = """{"data":null,"errors":[{"message":"shop 7 not found"}]}"""

        val response = query.parse(Buffer().writeUtf8(json))

        assertNull(response.data)
        // Even with data null, the errors list still parses and carries the server's message.
        assertEquals("shop 7 not found", response.errors!![0].message)
    }

    /**
     * Input.optional marks a value as defined, so both the pagingOpts object and its count are
     * written to the variables.
     */
    @Test
    fun variablesLeaveOutUndefinedInputs() {
        // queryOpts was never set, so only shopId, keyword and the paging input are sent.
        assertEquals(
            """{"shopId":7,"keyword":"tea","pagingOpts":{"count":20,"startIndex":40}}""",
            query.variables().marshal()
        )
    }
}
