package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p

class ECouponMapper : n {
    /**
     * Holds no state; all parsing is delegated to ECoupon.invoke.
     */
    override fun map(responseReader: p): Android_salePage_extraQuery.ECoupon = Android_salePage_extraQuery.ECoupon.invoke(responseReader)
}
