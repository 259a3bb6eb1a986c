/*
 * Mapper that lets Apollo create a ChildList1 from a ResponseReader, doing no parsing itself
 * beyond calling ChildList1.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ChildList1

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildList1Mapper: ResponseFieldMapper<ChildList1> {
    override fun map(responseReader: ResponseReader): ChildList1 = ChildList1.invoke(responseReader)
}
