/*
 * Converts a sale page's GraphQL fragment between the Apollo response reader and writer and a
 * Kotlin data class. Reading goes through invoke, or through the mapper that Mapper returns, and
 * fetches each field by its index in RESPONSE_FIELDS. marshaller writes the same fields back with
 * the same indexes. The query text, the descriptor array, the constructor and both the read and
 * write paths share these positions, so any added or moved field must change in all of them
 * together.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is non-null, and it defaults to the fragment's type name; every other property
 * may be null when the response leaves it out.
 */
data class SalePage(
  val __typename: String = "SalePage",
  val salePageId: Int?,
  val title: String?,
  val price: Double?,
  val isDynamicPic: Boolean?,
  val dynamicPicUrl: String?,
  val picList: List<String>?,
  val picUrl: String?,
  val suggestPrice: Double?,
  val isSoldOut: Boolean?,
  val isComingSoon: Boolean?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], salePageId)
    writer.writeString(RESPONSE_FIELDS[2], title)
    writer.writeDouble(RESPONSE_FIELDS[3], price)
    writer.writeBoolean(RESPONSE_FIELDS[4], isDynamicPic)
    writer.writeString(RESPONSE_FIELDS[5], dynamicPicUrl)
    // A null picList still goes to writeList, and the lambda's safe call then writes no items for
    // it.
    writer.writeList(RESPONSE_FIELDS[6], picList) { list, listItemWriter ->
      list?.forEach {
        listItemWriter.writeString(it)
      }
    }
    writer.writeString(RESPONSE_FIELDS[7], picUrl)
    writer.writeDouble(RESPONSE_FIELDS[8], suggestPrice)
    writer.writeBoolean(RESPONSE_FIELDS[9], isSoldOut)
    writer.writeBoolean(RESPONSE_FIELDS[10], isComingSoon)
  }

  companion object {
    /**
     * Lists the same eleven fields as RESPONSE_FIELDS, in the same order.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment SalePage on SalePage {\n" +
        "  __typename\n" +
        "  salePageId\n" +
        "  title\n" +
        "  price\n" +
        "  isDynamicPic\n" +
        "  dynamicPicUrl\n" +
        "  picList\n" +
        "  picUrl\n" +
        "  suggestPrice\n" +
        "  isSoldOut\n" +
        "  isComingSoon\n" +
        "}"

    /**
     * Each index here is the slot used by marshaller and invoke; only __typename passes false for
     * optional, so it alone is required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", mapOf(),
          false, listOf()),
      ResponseField.forInt("salePageId", "salePageId", mapOf(),
          true, listOf()),
      ResponseField.forString("title", "title", mapOf(), true,
          listOf()),
      ResponseField.forDouble("price", "price", mapOf(), true,
          listOf()),
      ResponseField.forBoolean("isDynamicPic", "isDynamicPic",
          mapOf(), true, listOf()),
      ResponseField.forString("dynamicPicUrl", "dynamicPicUrl", mapOf(), true,
          listOf()),
      ResponseField.forList("picList", "picList", mapOf(), true,
          listOf()),
      ResponseField.forString("picUrl", "picUrl", mapOf(), true,
          listOf()),
      ResponseField.forDouble("suggestPrice", "suggestPrice",
          mapOf(), true, listOf()),
      ResponseField.forBoolean("isSoldOut", "isSoldOut", mapOf(),
          true, listOf()),
      ResponseField.forBoolean("isComingSoon", "isComingSoon",
          mapOf(), true, listOf())
    )

    /**
     * Wraps invoke so Apollo can build a SalePage from any reader it supplies.
     */
    fun Mapper(): ResponseFieldMapper<SalePage> = ResponseFieldMapper { invoke(it) }

    /**
     * The !! on __typename throws if it is missing, and picList's map(it!!) throws on a null
     * element inside a present list.
     */
    operator fun invoke(reader: ResponseReader): SalePage = with(reader) {
      SalePage(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        salePageId = readInt(RESPONSE_FIELDS[1]),
        title = readString(RESPONSE_FIELDS[2]),
        price = readDouble(RESPONSE_FIELDS[3]),
        isDynamicPic = readBoolean(RESPONSE_FIELDS[4]),
        dynamicPicUrl = readString(RESPONSE_FIELDS[5]),
        picList = readList(RESPONSE_FIELDS[6]) { it.readString() }?.map { it!! },
        picUrl = readString(RESPONSE_FIELDS[7]),
        suggestPrice = readDouble(RESPONSE_FIELDS[8]),
        isSoldOut = readBoolean(RESPONSE_FIELDS[9]),
        isComingSoon = readBoolean(RESPONSE_FIELDS[10])
      )
    }
  }
}
