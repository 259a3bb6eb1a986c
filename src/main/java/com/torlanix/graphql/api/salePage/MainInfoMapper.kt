/*
 * ResponseFieldMapper that builds a MainInfo from a response reader by passing the reader directly
 * to MainInfo.invoke.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MainInfoMapper : ResponseFieldMapper<Android_salePageQuery.MainInfo> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.MainInfo {
        return Android_salePageQuery.MainInfo.invoke(responseReader)
    }
}
