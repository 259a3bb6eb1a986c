/*
 * Builds a SidebarCategoryList fragment for ChildList1 entries by handing the ResponseReader
 * unchanged to SidebarCategoryList.invoke, with no nesting step.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.fragment.SidebarCategoryList

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING")
object ChildList1FragmentsSidebarCategoryListReader: (ResponseReader) -> SidebarCategoryList {
    override fun invoke(reader: ResponseReader): SidebarCategoryList = SidebarCategoryList.invoke(reader)
}
