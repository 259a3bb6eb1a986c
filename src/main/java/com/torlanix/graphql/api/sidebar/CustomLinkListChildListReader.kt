/*
 * Reads one ChildList entry in a custom link list: readObject opens the nested object and passes
 * its reader to ChildList.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ChildList

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING")
object CustomLinkListChildListReader: (ResponseReader.ListItemReader) -> ChildList {
    override fun invoke(reader: ResponseReader.ListItemReader): ChildList = reader.readObject { reader -> ChildList.invoke(reader) }
}
