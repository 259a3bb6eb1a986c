/*
 * Reads one limited-bank list item as a string and serves as the per-item reader for a string list
 * field.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object PayProfileTypeLimitedBanksReader : (ResponseReader.ListItemReader) -> String {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): String = listItemReader.readString()
}
