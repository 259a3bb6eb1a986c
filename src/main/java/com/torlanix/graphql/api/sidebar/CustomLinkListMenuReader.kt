/*
 * Builds a CustomLinkList from a reader; CustomLinkListMenuFieldReader passes it to readObject for
 * each list item.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

object CustomLinkListMenuReader : Function1<ResponseReader, Android_getSidebarQuery.CustomLinkList> {
  override fun invoke(reader: ResponseReader): Android_getSidebarQuery.CustomLinkList =
      Android_getSidebarQuery.CustomLinkList.invoke(reader)
}
