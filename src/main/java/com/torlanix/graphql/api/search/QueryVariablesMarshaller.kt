/*
 * Writes the query's variables into the request body for the Apollo runtime, reading each value
 * through the QueryVariables reference back to the query.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class QueryVariablesMarshaller(
  private val variables: Android_searchProductByKeywordQuery.QueryVariables
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt("shopId", variables.query.shopId)
    writer.writeString("keyword", variables.query.keyword)
    // Optional inputs are written only when they were defined
    if (variables.query.queryOpts.defined) {
      val queryOpts = variables.query.queryOpts.value
      // A queryOpts defined as null is still written, as a null object.
      writer.writeObject("queryOpts", queryOpts?.marshaller())
    }
    if (variables.query.pagingOpts.defined) {
      val pagingOpts = variables.query.pagingOpts.value
      writer.writeObject("pagingOpts", pagingOpts?.marshaller())
    }
  }
}
