/*
 * Holds the Paging fragment's four fields and converts them between a ResponseReader and a
 * ResponseFieldMarshaller. Reading and writing both use the shared RESPONSE_FIELDS array in the
 * same index order.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class Paging(
	val __typename: String = "Paging",
	val next: Int,
	val length: Int,
	val totalLength: Int
) {
	/**
	 * Writes __typename, next, length and totalLength in array order when the returned lambda
	 * runs.
	 */
	fun marshaller(): ResponseFieldMarshaller {
		return ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeInt(RESPONSE_FIELDS[1], next)
			writer.writeInt(RESPONSE_FIELDS[2], length)
			writer.writeInt(RESPONSE_FIELDS[3], totalLength)
		}
	}

	companion object {
		/**
		 * Every field is marked non-optional, which matches the non-null properties and the !! in
		 * invoke.
		 */
		@JvmField
		val RESPONSE_FIELDS = arrayOf(
			ResponseField.forString(responseName = "__typename",
				fieldName = "__typename",
				arguments = emptyMap(),
				optional = false,
				conditions = emptyList()
			),
			ResponseField.forInt(responseName = "next",
				fieldName = "next",
				arguments = emptyMap(),
				optional = false,
				conditions = emptyList()
			),
			ResponseField.forInt(responseName = "length",
				fieldName = "length",
				arguments = emptyMap(),
				optional = false,
				conditions = emptyList()
			),
			ResponseField.forInt(responseName = "totalLength",
				fieldName = "totalLength",
				arguments = emptyMap(),
				optional = false,
				conditions = emptyList()
			)
		)
		/**
		 * Selects the same four fields, in the same order, that RESPONSE_FIELDS lists.
		 */
		val FRAGMENT_DEFINITION = "fragment Paging on Paging {\n" +
			"  __typename\n" + "  next\n" + "  length\n" + "  totalLength\n" +
			"}"

		fun Mapper(): ResponseFieldMapper<Paging> = ResponseFieldMapper<Paging> {
			invoke(it)
		}

		/**
		 * Each read is forced with !!, so a response that lacks any of the four fields throws
		 * instead of building a Paging.
		 */
		operator fun invoke(reader: ResponseReader): Paging {
			return Paging(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				next = reader.readInt(RESPONSE_FIELDS[1])!!,
				length = reader.readInt(RESPONSE_FIELDS[2])!!,
				totalLength = reader.readInt(RESPONSE_FIELDS[3])!!
			)
		}
	}
}
