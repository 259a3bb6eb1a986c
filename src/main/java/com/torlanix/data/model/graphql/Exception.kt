/*
 * Holds stack trace lines as strings; inside this package the name shadows kotlin.Exception.
 */
package com.torlanix.data.model.graphql

data class Exception(
    val stacktrace: List<String>
)
