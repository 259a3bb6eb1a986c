package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.t

/**
 * A null list writes nothing; null elements still pass null, keeping positions.
 */
object ShopCategoryListMarshaller: (List<Android_getSidebarQuery.CategoryList?>?, t.a) -> Unit {
    override fun invoke(value: List<Android_getSidebarQuery.CategoryList?>?, listItemWriter: t.a) {
        value?.forEach { value_ ->
            listItemWriter.d(value_?.marshaller())
        }
    }
}
