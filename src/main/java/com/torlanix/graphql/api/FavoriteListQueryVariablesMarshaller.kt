/*
 * Writes the favourite-list query's variables for Apollo: only its shopId, as the Int variable
 * named shopId.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

internal class FavoriteListQueryVariablesMarshaller(private val query: FavoriteListQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) =
    with(writer) {
      writeInt("shopId", query.shopId)
    }

}
