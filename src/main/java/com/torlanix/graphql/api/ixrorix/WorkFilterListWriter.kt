package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.torlanix.graphql.api.type.WorkFilterInput

// Writes each work filter's marshaller into the list, or null for missing entries.
class WorkFilterListWriter(val value: List<@JvmSuppressWildcards WorkFilterInput?>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        // List order is kept; null filters are passed as null, not skipped.
        for (item in value) {
            listItemWriter.writeObject(item?.marshaller())
        }
    }
}
