/*
 * Paging input whose marshaller always writes startIndex and writes count only when its Input is
 * defined.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PagingInput(
  val count: Input<Int?> = Input.absent(), 
  val startIndex: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // With the default Input.absent() count is left out, while Input.optional(null) writes an
      // explicit null.
      if (this@PagingInput.count.defined) {
        writer.writeInt("count", this@PagingInput.count.value)
      }
      writer.writeInt("startIndex", this@PagingInput.startIndex)
    }
  }
}
