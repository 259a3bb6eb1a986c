/*
 * Function-typed reader that builds a GetJalriRelQuery.Info from a ResponseReader through the
 * companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object InfoReader : (ResponseReader) -> GetJalriRelQuery.Info {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.Info {
        return GetJalriRelQuery.Info.invoke(reader)
    }
}
