/*
 * Writes shipping type entries into the Apollo list item writer by passing each entry's
 * marshaller, in list order. A null list writes nothing, and null entries pass null.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object MainInfoShippingTypeListWriter : (List<Android_salePageQuery.ShippingTypeList?>?, ListItemWriter) -> Unit  {
    override fun invoke(list: List<Android_salePageQuery.ShippingTypeList?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem?.marshaller())
        }
    }
}
