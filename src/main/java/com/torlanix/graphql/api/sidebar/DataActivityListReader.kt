/*
 * Builds an ActivityList from a reader; DataActivityListFieldReader hands it to readObject for
 * each list element.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object DataActivityListReader : Function1<ResponseReader, Android_getSidebarQuery.ActivityList> {
  override fun invoke(reader: ResponseReader): Android_getSidebarQuery.ActivityList = Android_getSidebarQuery.ActivityList.invoke(reader)
}
