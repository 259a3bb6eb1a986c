/*
 * Serializes a ChildList1 list item by item: a null list writes nothing, while each element goes
 * to writeObject with its marshaller, or null.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ChildList1

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING")
object CategoryListChildListWriter: (List<ChildList1?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<ChildList1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null element is still passed on, as a null marshaller, so the written list keeps one
        // entry per element.
        list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
    }
}
