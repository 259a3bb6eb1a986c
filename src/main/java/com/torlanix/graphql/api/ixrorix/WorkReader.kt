/*
 * Builds GetJalriRelQuery.Work from a ResponseReader through its companion invoke, the same call
 * JalriRelWorkMapper makes.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object WorkReader : (ResponseReader) -> GetJalriRelQuery.Work {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.Work {
        return GetJalriRelQuery.Work.invoke(reader)
    }
}
