/*
 * Exposes CustomLinkList.Fragments as a ResponseFieldMapper, so Apollo reads the fragment holder
 * of a CustomLinkList through Fragments.invoke on the supplied reader.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.CustomLinkList

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CustomLinkListFragmentsMapper: ResponseFieldMapper<CustomLinkList.Fragments> {
    override fun map(responseReader: ResponseReader): CustomLinkList.Fragments = CustomLinkList.Fragments.invoke(responseReader)
}
