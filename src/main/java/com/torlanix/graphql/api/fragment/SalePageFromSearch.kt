/*
 * Converts one sale-page search result between Apollo's response reader and writer and a Kotlin
 * data class. The companion's RESPONSE_FIELDS array describes the eight fields. marshaller writes
 * them by index and invoke reads them by the same indices, so each index must point to the same
 * field in both. Mapper wraps invoke for Apollo, and FRAGMENT_DEFINITION holds the fragment text
 * that selects these fields.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SalePageFromSearch  ( 
    val __typename : String = "SalePageFromSearch", 
    val salePageId : Int?, 
    val title : String?, 
    val price : Double?, 
    val picUrl : String?, 
    val picList : List<String?>?, 
    val suggestPrice : Double?, 
    val isSoldOut : Boolean? 
)  {

    fun marshaller () : ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], __typename) 
			writer.writeInt(RESPONSE_FIELDS[1], salePageId) 
			writer.writeString(RESPONSE_FIELDS[2], title) 
			writer.writeDouble(RESPONSE_FIELDS[3], price) 
			writer.writeString(RESPONSE_FIELDS[4], picUrl) 
			// Null items are passed on to writeString as they are; if picList itself is null, the
			// safe call skips the loop.
			writer.writeList(RESPONSE_FIELDS[5], picList) { list, listItemWriter -> 
				list?.forEach { item -> 
					listItemWriter.writeString(item) 
				} 
			} 
			writer.writeDouble(RESPONSE_FIELDS[6], suggestPrice) 
			writer.writeBoolean(RESPONSE_FIELDS[7], isSoldOut) 
			} 
            }

    companion object {
        operator fun invoke(reader:ResponseReader): SalePageFromSearch {
                         // The !! throws if __typename is absent, because entry 0 is declared
                         // non-nullable (false) while the other seven are nullable (true).
                         val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                         val salePageId = reader.readInt(RESPONSE_FIELDS[1])
                         val title = reader.readString(RESPONSE_FIELDS[2])
                         val price = reader.readDouble(RESPONSE_FIELDS[3])
                         val picUrl = reader.readString(RESPONSE_FIELDS[4])
                         val picList = reader.readList(RESPONSE_FIELDS[5]) { readerItem -> 
                                 readerItem.readString() 
                            }
                         val suggestPrice = reader.readDouble(RESPONSE_FIELDS[6])
                         val isSoldOut = reader.readBoolean(RESPONSE_FIELDS[7])
                         // Arguments are positional, so changing the property order could silently
                         // swap same-typed values such as price and suggestPrice.
                         return SalePageFromSearch(__typename, salePageId, title, price, picUrl, picList, suggestPrice, isSoldOut)
        }
        
        fun  Mapper() : ResponseFieldMapper<SalePageFromSearch>{
            return ResponseFieldMapper {reader -> invoke(reader) }
        }

        @JvmField
        val  RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forInt("salePageId", "salePageId", emptyMap(), true, emptyList()),
            ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
            ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
            ResponseField.forString("picUrl", "picUrl", emptyMap(), true, emptyList()),
            ResponseField.forList("picList", "picList", emptyMap(), true, emptyList()),
            ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
            ResponseField.forBoolean("isSoldOut", "isSoldOut", emptyMap(), true, emptyList())
            )

        /**
         * Adding a field means updating this text, RESPONSE_FIELDS, marshaller, invoke and the
         * constructor together, keeping them in the same order.
         */
        val FRAGMENT_DEFINITION: String = "fragment SalePageFromSearch on SalePageFromSearch {\n"+
		"  __typename\n"+
		"  salePageId\n"+
		"  title\n"+
		"  price\n"+
		"  picUrl\n"+
		"  picList\n"+
		"  suggestPrice\n"+
		"  isSoldOut\n"+
		"}"
     }
 }
