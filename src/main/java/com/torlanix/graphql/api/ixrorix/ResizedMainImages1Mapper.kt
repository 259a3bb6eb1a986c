/*
 * ResponseFieldMapper for ResizedMainImages1, a type separate from ResizedMainImages; map forwards
 * the reader to GetJalriRelQuery.ResizedMainImages1's companion invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResizedMainImages1Mapper : ResponseFieldMapper<GetJalriRelQuery.ResizedMainImages1> {

    override fun map(responseReader: ResponseReader): GetJalriRelQuery.ResizedMainImages1 {
        return GetJalriRelQuery.ResizedMainImages1.invoke(responseReader)
    }
}
