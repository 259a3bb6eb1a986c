package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.g
import com.torlanix.graphql.api.type.WorkFilterInput

// Writes each work filter's marshaller into the list, or null for missing entries.
class WorkFilterListWriter(val value: List<@JvmSuppressWildcards WorkFilterInput?>) : g.b {
    override fun write(listItemWriter: g.a) {
        // List order is kept; null filters are passed as null, not skipped.
        for (item in value) {
            listItemWriter.b(item?.marshaller())
        }
    }
}
