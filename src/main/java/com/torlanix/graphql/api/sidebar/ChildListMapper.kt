/*
 * ResponseFieldMapper for ChildList: Apollo calls map with a reader, and the object comes entirely
 * from ChildList.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ChildList

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildListMapper: ResponseFieldMapper<ChildList> {
    override fun map(responseReader: ResponseReader): ChildList = ChildList.invoke(responseReader)
}
