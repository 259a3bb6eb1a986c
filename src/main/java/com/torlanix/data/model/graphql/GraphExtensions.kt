/*
 * Wraps a GraphPersitendQuery so that it sits under a persistedQuery field.
 */
package com.torlanix.data.model.graphql

data class GraphExtensions(
    val persistedQuery: GraphPersitendQuery
)
