/*
 * Lets Apollo build an ActivityMenu from a ResponseReader through the ResponseFieldMapper
 * interface, delegating all parsing to ActivityMenu.invoke unchanged.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ActivityMenu

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ActivityMenuMapper: ResponseFieldMapper<ActivityMenu> {
    override fun map(responseReader: ResponseReader): ActivityMenu = ActivityMenu.invoke(responseReader)
}
