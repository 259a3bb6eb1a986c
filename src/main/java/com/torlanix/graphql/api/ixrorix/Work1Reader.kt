/*
 * Function-typed counterpart of Work1Mapper that builds GetJalriRelQuery.Work1 through its
 * companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object Work1Reader : (ResponseReader) -> GetJalriRelQuery.Work1 {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.Work1 {
        return GetJalriRelQuery.Work1.invoke(reader)
    }
}
