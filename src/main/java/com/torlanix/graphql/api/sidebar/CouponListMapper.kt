/*
 * ResponseFieldMapper for CouponList: Apollo passes in a ResponseReader, and the result comes
 * entirely from CouponList.invoke on it.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.CouponList

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CouponListMapper: ResponseFieldMapper<CouponList> {
    override fun map(responseReader: ResponseReader): CouponList = CouponList.invoke(responseReader)
}
