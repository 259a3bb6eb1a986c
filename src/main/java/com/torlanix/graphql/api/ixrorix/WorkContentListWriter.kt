/*
 * Writes each Work1 of a list through its marshaller; a null list writes nothing, and null items
 * pass null.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseWriter

val WorkContentListWriter: (List<GetJalriRelQuery.Work1?>?, ResponseWriter.ListItemWriter) -> Unit = { value, listItemWriter ->
    if (value != null) {
        for (item in value) {
            listItemWriter.writeObject(item?.marshaller())
        }
    }
}
