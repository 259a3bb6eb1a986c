/*
 * Parses one entry of a ChildList1 list: readObject opens the nested object and passes its reader
 * to ChildList1.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ChildList1

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The inner lambda reuses the name reader and shadows the outer parameter, which this annotation
 * silences.
 */
@Suppress("NAME_SHADOWING")
object CategoryListChildListReader: (ResponseReader.ListItemReader) -> ChildList1 {
    override fun invoke(reader: ResponseReader.ListItemReader): ChildList1 = reader.readObject { reader -> ChildList1.invoke(reader) }
}
