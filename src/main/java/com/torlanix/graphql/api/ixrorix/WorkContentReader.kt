/*
 * Function-typed reader that builds GetJalriRelQuery.WorkContent by passing the ResponseReader to
 * its companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object WorkContentReader : (ResponseReader) -> GetJalriRelQuery.WorkContent {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.WorkContent {
        return GetJalriRelQuery.WorkContent.invoke(reader)
    }
}
