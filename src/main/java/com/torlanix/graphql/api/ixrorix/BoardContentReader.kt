/*
 * Function object that builds a GetJalriRelQuery.BoardContent by handing the whole ResponseReader
 * to that type's companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object BoardContentReader : (ResponseReader) -> GetJalriRelQuery.BoardContent {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.BoardContent {
        return GetJalriRelQuery.BoardContent.invoke(reader)
    }
}
