/*
 * Payload that holds the list of per-category results, each with its sale pages.
 */
package com.torlanix.data.model.home.productlist

data class Data(
    val searchComposeByCategoryId: List<SearchComposeByCategoryId>
)
