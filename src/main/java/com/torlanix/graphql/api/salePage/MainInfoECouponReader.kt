/*
 * Function form of ECoupon.invoke, which MainInfoECouponsReader passes to readObject for each
 * coupon in the list.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MainInfoECouponReader : Function1<ResponseReader, Android_salePage_extraQuery.ECoupon> {
    override fun invoke(reader: ResponseReader): Android_salePage_extraQuery.ECoupon = Android_salePage_extraQuery.ECoupon.invoke(reader)
}
