/*
 * Lets Apollo map an ECoupon field by passing the reader straight to ECoupon.invoke, with no
 * parsing of its own.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ECouponMapper : ResponseFieldMapper<Android_salePage_extraQuery.ECoupon> {
    override fun map(responseReader: ResponseReader): Android_salePage_extraQuery.ECoupon = Android_salePage_extraQuery.ECoupon.invoke(responseReader)
}
