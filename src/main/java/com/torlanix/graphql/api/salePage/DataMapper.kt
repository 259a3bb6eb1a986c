/*
 * Maps a response into the query's top-level Data by passing the reader straight to
 * Android_salePageQuery.Data.invoke, adding no logic of its own.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<Android_salePageQuery.Data> {
    override fun map(responseReader: ResponseReader): Android_salePageQuery.Data {
        return Android_salePageQuery.Data.invoke(responseReader)
    }
}
