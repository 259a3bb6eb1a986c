/*
 * Collects a list of Error values, each holding a message and its Extensions.
 */
package com.torlanix.data.model.graphql

data class GraphResponseError(
    val errors: List<Error>
)
