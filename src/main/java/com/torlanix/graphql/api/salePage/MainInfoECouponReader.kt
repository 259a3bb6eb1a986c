package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

/**
 * Same parse as ECouponMapper, used by MainInfoECouponsReader for each item.
 */
object MainInfoECouponReader : Function1<p, Android_salePage_extraQuery.ECoupon> {
    override fun invoke(reader: p): Android_salePage_extraQuery.ECoupon = Android_salePage_extraQuery.ECoupon.invoke(reader)
}
