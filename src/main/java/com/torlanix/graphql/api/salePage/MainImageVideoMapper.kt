/*
 * ResponseFieldMapper that turns a response reader into a MainImageVideo through
 * MainImageVideo.invoke, matching what MainImageVideoReader does as a plain function.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MainImageVideoMapper : ResponseFieldMapper<Android_salePageQuery.MainImageVideo> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.MainImageVideo {
        return Android_salePageQuery.MainImageVideo.invoke(responseReader)
    }
}
