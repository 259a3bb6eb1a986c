package com.torlanix.graphql.api.salePage

import e.d.a.g.t.t

object MainInfoECouponsWriter : Function2<List<Android_salePage_extraQuery.ECoupon?>?, t.a, Unit> {
    override fun invoke(list: List<Android_salePage_extraQuery.ECoupon?>?, listItemWriter: t.a) {
        // A null list writes nothing; null coupons still reach d, in order, never skipped.
        list?.forEach {
                value: Android_salePage_extraQuery.ECoupon? ->
            listItemWriter.d(value?.marshaller())
        }
    }
}
