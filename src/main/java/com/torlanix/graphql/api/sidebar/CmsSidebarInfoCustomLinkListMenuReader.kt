/*
 * Function object that builds a CustomLinkListMenu from a ResponseReader, handing the reader
 * unchanged to CustomLinkListMenu.invoke for all parsing.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.CustomLinkListMenu

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING")
object CmsSidebarInfoCustomLinkListMenuReader: (ResponseReader) -> CustomLinkListMenu {
    override fun invoke(reader: ResponseReader): CustomLinkListMenu = CustomLinkListMenu.invoke(reader)
}
