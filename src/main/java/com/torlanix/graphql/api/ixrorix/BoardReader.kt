/*
 * Parses a GetJalriRelQuery.Board by forwarding the ResponseReader to the companion invoke;
 * BoardListItemReader calls it for each list element.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object BoardReader : (ResponseReader) -> GetJalriRelQuery.Board {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.Board {
        return GetJalriRelQuery.Board.invoke(reader)
    }
}
