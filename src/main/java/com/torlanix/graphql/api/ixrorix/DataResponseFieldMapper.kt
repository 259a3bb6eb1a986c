package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps the whole response to the query's data object.
object DataResponseFieldMapper : ResponseFieldMapper<Any> {
    /**
     * Returns Any to fit n<Any>; the value is always a Data instance.
     */
    override fun map(responseReader: ResponseReader): Any {
        return GetIxroRixAndFilterQuery.Data.invoke(responseReader)
    }
}
