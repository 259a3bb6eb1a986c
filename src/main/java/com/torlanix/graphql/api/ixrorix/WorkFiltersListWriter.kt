/*
 * Lets JalriRelVariablesMarshaller write workFilters as a list, emitting each filter's marshaller
 * in list order; null elements pass null.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.torlanix.graphql.api.type.WorkFilterInput

class WorkFiltersListWriter(val value: List<WorkFilterInput?>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
        }
    }
}
