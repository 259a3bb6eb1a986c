/*
 * Turns a response reader into a CmsSidebarInfo by delegating to that type's own invoke function.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object DataCmsSidebarInfoReader : Function1<ResponseReader, Android_getSidebarQuery.CmsSidebarInfo> {
  override fun invoke(reader: ResponseReader): Android_getSidebarQuery.CmsSidebarInfo =
      Android_getSidebarQuery.CmsSidebarInfo.invoke(reader)
}
