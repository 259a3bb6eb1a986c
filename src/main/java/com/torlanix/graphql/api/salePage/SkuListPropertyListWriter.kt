/*
 * Writes property list entries into a list writer through each entry's marshaller, keeping their
 * order. A null list writes nothing, and null entries pass null.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object SkuListPropertyListWriter : (List<Android_salePageQuery.PropertyList?>?, ListItemWriter) -> Unit  {
    override fun invoke(list: List<Android_salePageQuery.PropertyList?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem?.marshaller())
        }
    }
}
