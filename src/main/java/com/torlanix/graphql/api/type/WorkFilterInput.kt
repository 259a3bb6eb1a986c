/*
 * Carries one filter as GraphQL input and writes its key, string list and type as named fields.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class WorkFilterInput(
  val key: String,
  val data: List<@JvmSuppressWildcards String?>,
  val type: WorkFilterType
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("key", key)
    writer.writeList("data") { listItemWriter ->
      data.forEach { listItemWriter.writeString(it) }
    }
    // Sends the enum's raw string, so RANGE goes out as "Range", not "RANGE".
    writer.writeString("type", type.rawValue)
  }
}
