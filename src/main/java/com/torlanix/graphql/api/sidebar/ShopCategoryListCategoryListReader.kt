/*
 * Reads one category list item as a nested object and builds a CategoryList from the object reader
 * inside readObject's lambda, rather than passing a named reader object.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object ShopCategoryListCategoryListReader: (ResponseReader.ListItemReader) -> Android_getSidebarQuery.CategoryList {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_getSidebarQuery.CategoryList {
        // Reads the list item as a nested object.
        return reader.readObject { objectReader ->
            Android_getSidebarQuery.CategoryList.invoke(objectReader)
        }
    }
}
