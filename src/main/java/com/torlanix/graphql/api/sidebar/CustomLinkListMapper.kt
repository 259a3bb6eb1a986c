/*
 * Mapper that lets Apollo turn a ResponseReader into a CustomLinkList, doing no parsing itself
 * beyond calling CustomLinkList.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.CustomLinkList

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CustomLinkListMapper: ResponseFieldMapper<CustomLinkList> {
    override fun map(responseReader: ResponseReader): CustomLinkList = CustomLinkList.invoke(responseReader)
}
