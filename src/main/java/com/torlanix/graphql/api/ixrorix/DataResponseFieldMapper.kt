package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.n
import e.d.a.g.t.p

// Maps the whole response to the query's data object.
object DataResponseFieldMapper : n<Any> {
    /**
     * Returns Any to fit n<Any>; the value is always a Data instance.
     */
    override fun map(responseReader: p): Any {
        return GetIxroRixAndFilterQuery.Data.invoke(responseReader)
    }
}
