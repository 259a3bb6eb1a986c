package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Stateless singleton, so one instance serves every list item it receives.
 */
object ShopCategoryListCategoryListReader: (p.a) -> Android_getSidebarQuery.CategoryList {
    override fun invoke(reader: p.a): Android_getSidebarQuery.CategoryList {
        // Reads the list item as a nested object.
        return reader.b { objectReader ->
            Android_getSidebarQuery.CategoryList.invoke(objectReader)
        }
    }
}
