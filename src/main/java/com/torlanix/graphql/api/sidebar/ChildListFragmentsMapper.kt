/*
 * Adapts ChildList.Fragments to a ResponseFieldMapper, so Apollo reads the fragment holder of a
 * ChildList entry through Fragments.invoke on the reader.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ChildList

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildListFragmentsMapper: ResponseFieldMapper<ChildList.Fragments> {
    override fun map(responseReader: ResponseReader): ChildList.Fragments = ChildList.Fragments.invoke(responseReader)
}
