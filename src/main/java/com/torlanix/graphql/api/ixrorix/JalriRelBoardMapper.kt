/*
 * ResponseFieldMapper form of BoardReader: map passes the ResponseReader to
 * GetJalriRelQuery.Board's companion invoke and returns its result.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JalriRelBoardMapper : ResponseFieldMapper<GetJalriRelQuery.Board> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.Board {
        return GetJalriRelQuery.Board.invoke(responseReader)
    }
}
