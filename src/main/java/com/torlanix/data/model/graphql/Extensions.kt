/*
 * Groups a string code with an Exception of stack trace lines, nested inside Error.
 */
package com.torlanix.data.model.graphql

data class Extensions(
    val code: String,
    val exception: Exception
)
