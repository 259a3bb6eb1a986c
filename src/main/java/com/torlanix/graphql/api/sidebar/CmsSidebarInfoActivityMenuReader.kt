/*
 * Reads an ActivityMenu as a plain function of a ResponseReader, delegating to ActivityMenu.invoke
 * without opening a nested object.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ActivityMenu

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING")
object CmsSidebarInfoActivityMenuReader: (ResponseReader) -> ActivityMenu {
    override fun invoke(reader: ResponseReader): ActivityMenu = ActivityMenu.invoke(reader)
}
