package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

/**
 * A named object so ECouponListReader can pass it without a lambda.
 */
object ECouponReader: (p) -> Android_getSidebarQuery.ECouponList {
    override fun invoke(reader: p): Android_getSidebarQuery.ECouponList {
        return Android_getSidebarQuery.ECouponList.invoke(reader)
    }
}
