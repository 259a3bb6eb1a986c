/*
 * Function-typed counterpart of ResizedMainImages1Mapper: it builds
 * GetJalriRelQuery.ResizedMainImages1 by passing the ResponseReader to its companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

object ResizedMainImages1Reader : (ResponseReader) -> GetJalriRelQuery.ResizedMainImages1 {

    override fun invoke(reader: ResponseReader): GetJalriRelQuery.ResizedMainImages1 {
        return GetJalriRelQuery.ResizedMainImages1.invoke(reader)
    }
}
