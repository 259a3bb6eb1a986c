package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.n
import e.d.a.g.t.p

/**
 * The declared result is Any, so callers cast to ShopECouponList themselves.
 */
class ShopECouponListMapper: n {
    override fun map(responseReader: p): Any {
        return Android_getSidebarQuery.ShopECouponList.invoke(responseReader)
    }
}
