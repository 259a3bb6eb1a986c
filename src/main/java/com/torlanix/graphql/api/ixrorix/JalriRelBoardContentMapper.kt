/*
 * ResponseFieldMapper for BoardContent: map forwards the reader to GetJalriRelQuery.BoardContent's
 * companion invoke, the same call BoardContentReader makes.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JalriRelBoardContentMapper : ResponseFieldMapper<GetJalriRelQuery.BoardContent> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.BoardContent {
        return GetJalriRelQuery.BoardContent.invoke(responseReader)
    }
}
