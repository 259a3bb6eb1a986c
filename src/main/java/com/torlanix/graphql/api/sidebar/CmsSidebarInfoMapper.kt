/*
 * Lets Apollo map a ResponseReader to CmsSidebarInfo through the ResponseFieldMapper interface,
 * with the whole result coming from CmsSidebarInfo.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.CmsSidebarInfo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CmsSidebarInfoMapper: ResponseFieldMapper<CmsSidebarInfo> {
    override fun map(responseReader: ResponseReader): CmsSidebarInfo = CmsSidebarInfo.invoke(responseReader)
}
