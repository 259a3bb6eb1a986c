/*
 * Writes SKU list entries into a list writer through each entry's marshaller, keeping their order.
 * A null list writes nothing, and null entries pass null.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object MajorListSkuListWriter : (List<Android_salePageQuery.SkuList?>?, ListItemWriter) -> Unit  {
    override fun invoke(list: List<Android_salePageQuery.SkuList?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem?.marshaller())
        }
    }
}
