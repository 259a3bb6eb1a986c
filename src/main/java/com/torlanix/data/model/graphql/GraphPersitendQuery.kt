/*
 * Carries an integer version and a sha256Hash string that identify a persisted query.
 */
package com.torlanix.data.model.graphql

data class GraphPersitendQuery(
    val version: Int,
    val sha256Hash: String,
)
