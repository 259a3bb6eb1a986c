package com.torlanix.graphql.api.sidebar

import e.d.a.g.t.p

// Reads one list item as an object via CustomLinkListMenuReader.
object CustomLinkListMenuFieldReader : Function1<p.a,
    Android_getSidebarQuery.CustomLinkList> {
  /**
   * The result is declared non-null, so CustomLinkListMenuReader must keep returning a non-null
   * CustomLinkList.
   */
  override fun invoke(reader: p.a): Android_getSidebarQuery.CustomLinkList =
      reader.b(CustomLinkListMenuReader)
}
