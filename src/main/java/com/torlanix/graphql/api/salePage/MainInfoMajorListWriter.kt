/*
 * Writes each major list entry into an Apollo list writer through its marshaller, in order. A null
 * list writes nothing, and a null entry passes null.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object MainInfoMajorListWriter : (List<Android_salePageQuery.MajorList?>?, ListItemWriter) -> Unit  {
    override fun invoke(list: List<Android_salePageQuery.MajorList?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem?.marshaller())
        }
    }
}
