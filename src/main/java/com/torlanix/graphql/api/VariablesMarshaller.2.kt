package com.torlanix.graphql.api

import e.d.a.g.t.f
import e.d.a.g.t.g

internal class VariablesMarshaller(private val query: FavoriteListQuery) : f {
  override fun marshal(writer: g) =
    with(writer) {
      // This key must equal the $shopId variable declared in QUERY_DOCUMENT.
      a("shopId", query.shopId)
    }

}
