/*
 * Holds one CmsModule fragment and converts it both ways between a GraphQL response and Kotlin:
 * invoke reads the fields from a ResponseReader, and marshaller writes them back out. Both sides
 * pick fields by position in the shared RESPONSE_FIELDS array, so the order there, in invoke and
 * in marshaller must stay aligned. attributes and every data item pass through the JSON custom
 * scalar as RawValue.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.salepage.bff.raw.RawValue
import com.torlanix.graphql.api.type.CustomType

data class CmsModule(
	val __typename: String = "CmsThemeModule",
	val attributes: RawValue?,
	val data: List<RawValue>?,
	val id: String?,
	val moduleIndex: Int?,
	val moduleKey: String?
) {
	/**
	 * Returns a lambda that writes the six fields in RESPONSE_FIELDS order; nothing is written
	 * until the caller runs it with a writer.
	 */
	fun marshaller(): ResponseFieldMarshaller {
		return ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// The cast is needed because the array is typed as ResponseField; index 1 is built
			// with forCustomType, so the element is a CustomTypeField.
			writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, attributes)
			// When data is null the loop is skipped through value?; otherwise each item is written
			// with the JSON scalar type.
			writer.writeList(RESPONSE_FIELDS[2], data) { value, listItemWriter ->
				value?.forEach {  item ->
					listItemWriter.writeCustom(CustomType.JSON, item)
				}
			}
			writer.writeString(RESPONSE_FIELDS[3], id)
			writer.writeInt(RESPONSE_FIELDS[4], moduleIndex)
			writer.writeString(RESPONSE_FIELDS[5], moduleKey)
		}
	}

	companion object {
		@JvmField
		val RESPONSE_FIELDS = arrayOf(
			ResponseField.forString(responseName = "__typename",
				fieldName = "__typename",
				arguments = emptyMap(),
				optional = false,
				conditions = emptyList()
			),

			ResponseField.forCustomType(
				responseName = "attributes",
				fieldName = "attributes",
				arguments = emptyMap(),
				optional = true,
				conditions = emptyList(),
				scalarType = CustomType.JSON
			),
			ResponseField.forList(responseName = "data",
				fieldName = "data",
				arguments = emptyMap(),
				optional = true,
				conditions = emptyList()
			),
			ResponseField.forString(responseName = "id",
				fieldName = "id",
				arguments = emptyMap(),
				optional = true,
				conditions = emptyList()
			),
			ResponseField.forInt(responseName = "moduleIndex",
				fieldName = "moduleIndex",
				arguments = emptyMap(),
				optional = true,
				conditions = emptyList()
			),
			ResponseField.forString(responseName = "moduleKey",
				fieldName = "moduleKey",
				arguments = emptyMap(),
				optional = true,
				conditions = emptyList()
			)
		)
		val FRAGMENT_DEFINITION = "fragment CmsModule on CmsThemeModule {\n" +
			"  __typename\n" + "  attributes\n" +
			"  data\n" + "  id\n" +
			"  moduleIndex\n" + "  moduleKey\n" +
			"}"

		/**
		 * Wraps invoke for callers that need a ResponseFieldMapper.
		 */
		fun Mapper(): ResponseFieldMapper<CmsModule> = ResponseFieldMapper<CmsModule> {
			invoke(it)
		}

		operator fun invoke(reader: ResponseReader): CmsModule {
			// __typename is required, and a missing value throws. For data, a null list stays
			// null, but any null element makes it!! throw, so the result never holds null items.
			return CmsModule(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				attributes = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
				data = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
					listItemReader.readCustomType<RawValue>(CustomType.JSON)
				}?.map { it!! },
				id = reader.readString(RESPONSE_FIELDS[3]),
				moduleIndex = reader.readInt(RESPONSE_FIELDS[4]),
				moduleKey = reader.readString(RESPONSE_FIELDS[5])
			)
		}
	}
}
