/*
 * Builds an ECouponList from an object reader through its invoke; ECouponListReader passes it to
 * readObject for each list item.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object ECouponReader: (ResponseReader) -> Android_getSidebarQuery.ECouponList {
    override fun invoke(reader: ResponseReader): Android_getSidebarQuery.ECouponList {
        return Android_getSidebarQuery.ECouponList.invoke(reader)
    }
}
