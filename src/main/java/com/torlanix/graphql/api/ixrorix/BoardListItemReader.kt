/*
 * Reads one list element as a Board: the list item reader opens a nested object, and BoardReader
 * then parses it.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object BoardListItemReader : (ResponseReader.ListItemReader) -> GetJalriRelQuery.Board {

    override fun invoke(reader: ResponseReader.ListItemReader): GetJalriRelQuery.Board {
        return reader.readObject(BoardReader)
    }
}
