/*
 * Writes limited-bank strings in order, one per list item. When the list is null, no items are
 * written.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object PayProfileTypeLimitedBanksWriter : (List<String>?, ListItemWriter) -> Unit  {
    override fun invoke(list: List<String>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItem ->
            listItemWriter.writeString(listItem)
        }
    }
}
