package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each work's marshaller into the list, or null for missing entries.
object WorkContentMarshallerWorks : (List<GetIxroRixAndFilterQuery.Work?>?,
        ResponseWriter.ListItemWriter) -> Unit {
    override operator fun invoke(listItems: List<GetIxroRixAndFilterQuery.Work?>?,
 listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list makes no writer calls; null entries are still passed as null.
        if (listItems != null) {
            for (listItem in listItems) {
                listItemWriter.writeObject(listItem?.marshaller())
            }
        }
    }
}
