/*
 * Writes a list of Board values into an Apollo list item writer, one object per element, using
 * each board's own marshaller.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseWriter

object BoardsWriter : (List<GetJalriRelQuery.Board?>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(
        list: List<GetJalriRelQuery.Board?>?,
        listItemWriter: ResponseWriter.ListItemWriter,
    ) {
        // A null list writes nothing, and a null element passes a null marshaller to writeObject.
        list?.forEach { listItem: GetJalriRelQuery.Board? ->
            listItemWriter.writeObject(listItem?.marshaller())
        }
    }
}
