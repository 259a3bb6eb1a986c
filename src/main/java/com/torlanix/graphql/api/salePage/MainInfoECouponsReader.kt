package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

object MainInfoECouponsReader : Function1<p.a, Android_salePage_extraQuery.ECoupon> {
    /**
     * Each coupon item goes through MainInfoECouponReader, ending in ECoupon.invoke.
     */
    override fun invoke(reader: p.a): Android_salePage_extraQuery.ECoupon = reader.b(MainInfoECouponReader)
}
