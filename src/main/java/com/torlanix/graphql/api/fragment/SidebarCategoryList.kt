/*
 * Maps one CategoryList object from a GraphQL response to and from a Kotlin value. The companion's
 * Mapper or invoke reads the fields through a ResponseReader, and marshaller writes them back
 * through a ResponseWriter. Both directions index the same RESPONSE_FIELDS array, so each position
 * must name the same field in the reader, the writer and the fragment text. Every field except
 * __typename may be null.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class SidebarCategoryList(
    val __typename: String = "CategoryList",
    val id: Int?,
    val name: String?,
    val isParent: Boolean?,
    val level: Int?,
    val parentId: Int?,
    val parentName: String?,
    val sort: Int?
) {
    /**
     * Returns a lambda instead of writing straight away, so the writes run only when a caller
     * invokes it with a writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter -> 
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeBoolean(RESPONSE_FIELDS[3], isParent)
        writer.writeInt(RESPONSE_FIELDS[4], level)
        writer.writeInt(RESPONSE_FIELDS[5], parentId)
        writer.writeString(RESPONSE_FIELDS[6], parentName)
        writer.writeInt(RESPONSE_FIELDS[7], sort)
	 }
    }

    companion object {
        /**
         * The index order here is shared by marshaller and invoke. The fourth argument marks
         * whether a field is optional, and it is false only for __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, listOf()), ResponseField.forInt("id", "id", emptyMap(), true, listOf()), ResponseField.forString("name", "name", emptyMap(), true, listOf()), ResponseField.forBoolean("isParent", "isParent", emptyMap(), true, listOf()), ResponseField.forInt("level", "level", emptyMap(), true, listOf()), ResponseField.forInt("parentId", "parentId", emptyMap(), true, listOf()), ResponseField.forString("parentName", "parentName", emptyMap(), true, listOf()), ResponseField.forInt("sort", "sort", emptyMap(), true, listOf()))

        val FRAGMENT_DEFINITION: String = "fragment SidebarCategoryList on CategoryList {\n  __typename\n  id\n  name\n  isParent\n  level\n  parentId\n  parentName\n  sort\n}"  
        fun Mapper(): ResponseFieldMapper<SidebarCategoryList> = ResponseFieldMapper{ reader -> invoke(reader) }

        operator fun invoke(reader: ResponseReader): SidebarCategoryList {
            // Arguments follow constructor order, so index 0 is __typename. The !! throws if the
            // reader returns no typename, while a missing id or name simply yields null.
            return SidebarCategoryList(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readBoolean(RESPONSE_FIELDS[3]), reader.readInt(RESPONSE_FIELDS[4]), reader.readInt(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]), reader.readInt(RESPONSE_FIELDS[7]))
        }
    }
}
