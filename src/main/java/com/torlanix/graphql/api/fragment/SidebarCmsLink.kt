/*
 * Holds the text and link URL of a CustomLink object from a GraphQL response. It is read through
 * the companion's Mapper or invoke and written back by marshaller. Both sides address fields by
 * their position in RESPONSE_FIELDS, so index 1 is text and index 2 is linkUrl in each.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class SidebarCmsLink(
    val __typename: String = "CustomLink",
    val text: String?,
    val linkUrl: String?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter -> 
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], linkUrl)
	 }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, listOf()), ResponseField.forString("text", "text", emptyMap(), true, listOf()), ResponseField.forString("linkUrl", "linkUrl", emptyMap(), true, listOf()))

        /**
         * Selects the same three fields, in the same order, as RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String = "fragment SidebarCmsLink on CustomLink {\n  __typename\n  text\n  linkUrl\n}"  
        fun Mapper(): ResponseFieldMapper<SidebarCmsLink> = ResponseFieldMapper{ reader -> invoke(reader) }

        operator fun invoke(reader: ResponseReader): SidebarCmsLink {
            // The !! makes a null __typename fail here, while a null text or linkUrl passes
            // through unchanged.
            return SidebarCmsLink(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
        }
    }
}
