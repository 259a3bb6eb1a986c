package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * Item parsing is delegated to ECouponReader, which holds no state.
 */
object ECouponListReader: (p.a) -> Android_getSidebarQuery.ECouponList {
    override fun invoke(reader: p.a): Android_getSidebarQuery.ECouponList {
        // Reads the list item as a nested object.
        return reader.b(ECouponReader)
    }
}
