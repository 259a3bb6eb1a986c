package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.t

/**
 * A null list is skipped; null items are still written as null.
 */
object ShopECouponListMarshaller: (List<Android_getSidebarQuery.ECouponList?>?, t.a) -> Unit {
    override fun invoke(value: List<Android_getSidebarQuery.ECouponList?>?, listItemWriter: t.a) {
        value?.forEach { value_ ->
            listItemWriter.d(value_?.marshaller())
        }
    }
}
