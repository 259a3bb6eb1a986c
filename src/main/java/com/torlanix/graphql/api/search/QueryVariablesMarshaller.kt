package com.torlanix.graphql.api.search

import e.d.a.g.t.f
import e.d.a.g.t.g

class QueryVariablesMarshaller(
  private val variables: Android_searchProductByKeywordQuery.QueryVariables
) : f {
  override fun marshal(writer: g) {
    writer.a("shopId", variables.query.shopId)
    writer.writeString("keyword", variables.query.keyword)
    // Optional inputs are written only when they were defined
    if (variables.query.queryOpts.b) {
      val queryOpts = variables.query.queryOpts.a
      // A defined null still reaches the writer as null. Only an undefined input leaves its key
      // out entirely.
      writer.c("queryOpts", queryOpts?.marshaller())
    }
    if (variables.query.pagingOpts.b) {
      val pagingOpts = variables.query.pagingOpts.a
      writer.c("pagingOpts", pagingOpts?.marshaller())
    }
  }
}
