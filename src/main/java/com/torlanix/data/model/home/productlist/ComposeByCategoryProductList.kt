/*
 * Top-level response model that pairs the payload with its extensions for Gson parsing.
 */
package com.torlanix.data.model.home.productlist

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class ComposeByCategoryProductList(
    val data: Data,
    val extensions: Extensions
) {
    companion object {
        /**
         * The anonymous TypeToken subclass keeps the full generic type that Gson needs.
         */
        fun type(): Type = object : TypeToken<ComposeByCategoryProductList>() {}.type
    }
}
