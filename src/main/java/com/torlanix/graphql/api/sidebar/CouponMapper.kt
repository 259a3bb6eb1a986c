/*
 * Adapts Coupon to Apollo's ResponseFieldMapper, building each Coupon by passing the reader
 * unchanged to Coupon.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.Coupon

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CouponMapper: ResponseFieldMapper<Coupon> {
    override fun map(responseReader: ResponseReader): Coupon = Coupon.invoke(responseReader)
}
