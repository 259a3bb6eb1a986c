/*
 * Adapts ActivityList to Apollo's ResponseFieldMapper, so a response reader becomes an
 * ActivityList by handing it straight to ActivityList.invoke.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery.ActivityList

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ActivityListMapper: ResponseFieldMapper<ActivityList> {
    override fun map(responseReader: ResponseReader): ActivityList = ActivityList.invoke(responseReader)
}
