/*
 * Wraps ChildList1.Fragments.invoke in Apollo's ResponseFieldMapper interface, so the fragment
 * holder of a ChildList1 entry is read from the given reader.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ChildList1

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildList1FragmentsMapper: ResponseFieldMapper<ChildList1.Fragments> {
    override fun map(responseReader: ResponseReader): ChildList1.Fragments = ChildList1.Fragments.invoke(responseReader)
}
