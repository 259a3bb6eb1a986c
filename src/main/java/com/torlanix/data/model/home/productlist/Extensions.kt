package com.torlanix.data.model.home.productlist

/**
 * The GraphQL "extensions" of the compose-by-category answer; code is set when it is an error.
 */
data class Extensions(
    val code: String?
)
