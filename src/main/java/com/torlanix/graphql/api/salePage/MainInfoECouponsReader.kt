/*
 * Reads one coupon element as a nested object, and MainInfoECouponReader builds the ECoupon from
 * its fields.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MainInfoECouponsReader : Function1<ResponseReader.ListItemReader, Android_salePage_extraQuery.ECoupon> {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_salePage_extraQuery.ECoupon = reader.readObject(MainInfoECouponReader)
}
