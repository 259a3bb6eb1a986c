/*
 * Writes sale page gift entries into the Apollo list item writer by passing each entry's
 * marshaller, in list order. A null list writes nothing, and null entries pass null.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object MainInfoSalePageGiftListWriter : (List<Android_salePageQuery.SalePageGiftList?>?, ListItemWriter) -> Unit  {
    override fun invoke(list: List<Android_salePageQuery.SalePageGiftList?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem?.marshaller())
        }
    }
}
