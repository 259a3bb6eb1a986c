/*
 * Writes a list of Feed items: a null list writes nothing, and every element reaches writeObject
 * with its marshaller, or null for a null element.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.Feed

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING")
object CouponListFeedWriter: (List<Feed?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<Feed?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
    }
}
