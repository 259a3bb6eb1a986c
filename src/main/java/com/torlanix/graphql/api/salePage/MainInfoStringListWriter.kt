/*
 * Writes each string of the list as one list item, in order. A null list leaves the writer
 * untouched, so no items appear.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object MainInfoStringListWriter : (List<String>?, ListItemWriter) -> Unit  {
    override fun invoke(list: List<String>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItem ->
            listItemWriter.writeString(listItem)
        }
    }
}
