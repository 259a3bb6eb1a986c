package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.t

// Writes each work's marshaller into the list, or null for missing entries.
object WorkContentMarshallerWorks : (List<GetIxroRixAndFilterQuery.Work?>?,
        t.a) -> Unit {
    override operator fun invoke(listItems: List<GetIxroRixAndFilterQuery.Work?>?,
 listItemWriter: t.a) {
        // A null list makes no writer calls; null entries are still passed as null.
        if (listItems != null) {
            for (listItem in listItems) {
                listItemWriter.d(listItem?.marshaller())
            }
        }
    }
}
