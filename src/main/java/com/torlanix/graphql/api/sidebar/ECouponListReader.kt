package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Item parsing is delegated to ECouponReader, which holds no state.
 */
object ECouponListReader: (ResponseReader.ListItemReader) -> Android_getSidebarQuery.ECouponList {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_getSidebarQuery.ECouponList {
        // Reads the list item as a nested object.
        return reader.readObject(ECouponReader)
    }
}
