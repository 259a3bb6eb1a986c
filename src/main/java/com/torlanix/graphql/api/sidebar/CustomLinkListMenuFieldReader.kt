package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object via CustomLinkListMenuReader.
object CustomLinkListMenuFieldReader : Function1<ResponseReader.ListItemReader,
    Android_getSidebarQuery.CustomLinkList> {
  /**
   * The result is declared non-null, so CustomLinkListMenuReader must keep returning a non-null
   * CustomLinkList.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Android_getSidebarQuery.CustomLinkList =
      reader.readObject(CustomLinkListMenuReader)
}
