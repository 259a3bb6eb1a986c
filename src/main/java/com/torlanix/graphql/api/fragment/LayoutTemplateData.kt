/*
 * Converts one GraphQL fragment selection on LayoutTemplateData, with its two nested objects,
 * between a ResponseReader and Kotlin data classes, and back into a ResponseFieldMarshaller.
 * Reading goes through each companion's invoke, which pulls fields by index from that class's
 * RESPONSE_FIELDS table and passes the nested picturePath and targetInfo readers to
 * PicturePath.invoke and TargetInfo.invoke. Writing goes through marshaller, which emits the same
 * fields at the same indices and hands the nested objects to their own marshallers.
 * FRAGMENT_DEFINITION holds the query text these tables mirror. For every field, the index must
 * agree across the table, the reader call, the writer call and the constructor's parameter order.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Every property except __typename is nullable, matching the optional flag on its ResponseField.
 * The __typename default only applies when a caller builds an instance directly, because invoke
 * always passes the value it read.
 */
data class LayoutTemplateData(
  val __typename: String = "LayoutTemplateData",
  val act: String?,
  val color: String?,
  val displayDef: String?,
  val link: String?,
  val order: Int?,
  val picHeight: Int?,
  val picWidth: Int?,
  val picturePath: PicturePath?,
  val price: Double?,
  val salePageId: String?,
  val slaveTitle: String?,
  val suggestPrice: Double?,
  val targetInfo: TargetInfo?,
  val title: String?
) {
  /**
   * Writes all 15 fields in table order. Each index pairs a property with the ResponseField at
   * that index, so a wrong index would write the value under another field's name and type.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@LayoutTemplateData.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@LayoutTemplateData.act)
      it.writeString(RESPONSE_FIELDS[2], this@LayoutTemplateData.color)
      it.writeString(RESPONSE_FIELDS[3], this@LayoutTemplateData.displayDef)
      it.writeString(RESPONSE_FIELDS[4], this@LayoutTemplateData.link)
      it.writeInt(RESPONSE_FIELDS[5], this@LayoutTemplateData.order)
      it.writeInt(RESPONSE_FIELDS[6], this@LayoutTemplateData.picHeight)
      it.writeInt(RESPONSE_FIELDS[7], this@LayoutTemplateData.picWidth)
      // When picturePath is null, the safe call yields a null marshaller, so writeObject receives
      // null for this field. Otherwise PicturePath writes its own five fields inside the nested
      // object.
      it.writeObject(RESPONSE_FIELDS[8], this@LayoutTemplateData.picturePath?.marshaller())
      it.writeDouble(RESPONSE_FIELDS[9], this@LayoutTemplateData.price)
      it.writeString(RESPONSE_FIELDS[10], this@LayoutTemplateData.salePageId)
      it.writeString(RESPONSE_FIELDS[11], this@LayoutTemplateData.slaveTitle)
      it.writeDouble(RESPONSE_FIELDS[12], this@LayoutTemplateData.suggestPrice)
      // Same pattern as index 8: a null targetInfo writes null, and a present one delegates to
      // TargetInfo's six-field marshaller.
      it.writeObject(RESPONSE_FIELDS[13], this@LayoutTemplateData.targetInfo?.marshaller())
      it.writeString(RESPONSE_FIELDS[14], this@LayoutTemplateData.title)
    }
  }

  data class PicturePath(
    val __typename: String = "LayoutPicturePath",
    val fullUrl: String?,
    val imagePath: String?,
    val lastUpdatedTime: String?,
    val rootUrl: String?
  ) {
    /**
     * Inside this nested class, RESPONSE_FIELDS resolves to PicturePath's own five-entry table
     * rather than the outer fifteen-entry one, because the nested companion is the nearer scope.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@PicturePath.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@PicturePath.fullUrl)
        it.writeString(RESPONSE_FIELDS[2], this@PicturePath.imagePath)
        it.writeString(RESPONSE_FIELDS[3], this@PicturePath.lastUpdatedTime)
        it.writeString(RESPONSE_FIELDS[4], this@PicturePath.rootUrl)
      }
    }

    companion object {
      /**
       * In each entry the name serves as both response key and field name, there are no arguments
       * and no conditions, and the optional flag is false only for __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("fullUrl", "fullUrl", null, true, emptyList()),
        ResponseField.forString("imagePath", "imagePath", null, true, emptyList()),
        ResponseField.forString("lastUpdatedTime", "lastUpdatedTime", null, true, emptyList()),
        ResponseField.forString("rootUrl", "rootUrl", null, true, emptyList())
      )
      /**
       * Adapts invoke to Apollo's ResponseFieldMapper interface, for callers that need a mapper
       * object instead of calling invoke with a reader directly.
       */
      fun Mapper(): ResponseFieldMapper<PicturePath> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): PicturePath {
        // The arguments are positional, so they must follow the constructor order: __typename,
        // fullUrl, imagePath, lastUpdatedTime, rootUrl. If readString returns null for __typename,
        // the !! throws a NullPointerException.
        return PicturePath(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  data class TargetInfo(
    val __typename: String = "LayoutTargetInfo",
    val targetAct: String?,
    val targetId: String?,
    val targetPosition: String?,
    val targetProperty: String?,
    val targetType: String?
  ) {
    /**
     * Writes six strings, at indices 0 to 5 of TargetInfo's own table, mirroring the order in
     * which invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@TargetInfo.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@TargetInfo.targetAct)
        it.writeString(RESPONSE_FIELDS[2], this@TargetInfo.targetId)
        it.writeString(RESPONSE_FIELDS[3], this@TargetInfo.targetPosition)
        it.writeString(RESPONSE_FIELDS[4], this@TargetInfo.targetProperty)
        it.writeString(RESPONSE_FIELDS[5], this@TargetInfo.targetType)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("targetAct", "targetAct", null, true, emptyList()),
        ResponseField.forString("targetId", "targetId", null, true, emptyList()),
        ResponseField.forString("targetPosition", "targetPosition", null, true, emptyList()),
        ResponseField.forString("targetProperty", "targetProperty", null, true, emptyList()),
        ResponseField.forString("targetType", "targetType", null, true, emptyList())
      )
      fun Mapper(): ResponseFieldMapper<TargetInfo> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): TargetInfo {
        // Six positional reads in constructor order, from __typename through targetType. As in
        // PicturePath, a null __typename fails at the !!.
        return TargetInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5])
        )
      }
    }
  }

  companion object {
    /**
     * The selection text lists the same fields in the same order as the three tables, including
     * __typename inside both nested selections. Adding a field therefore needs a matching table
     * entry, property, reader call and writer call.
     */
    val FRAGMENT_DEFINITION: String =
      "fragment LayoutTemplateData on LayoutTemplateData {\n  __typename\n  act\n  color\n  displayDef\n  link\n  order\n  picHeight\n  picWidth\n  picturePath {\n    __typename\n    fullUrl\n    imagePath\n    lastUpdatedTime\n    rootUrl\n  }\n  price\n  salePageId\n  slaveTitle\n  suggestPrice\n  targetInfo {\n    __typename\n    targetAct\n    targetId\n    targetPosition\n    targetProperty\n    targetType\n  }\n  title\n}"

    /**
     * Indices 5 to 7 are ints, 9 and 12 are doubles, and 8 and 13 are object fields whose contents
     * come from the nested tables. All other indices are strings.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, emptyList()),
      ResponseField.forString("act", "act", null, true, emptyList()),
      ResponseField.forString("color", "color", null, true, emptyList()),
      ResponseField.forString("displayDef", "displayDef", null, true, emptyList()),
      ResponseField.forString("link", "link", null, true, emptyList()),
      ResponseField.forInt("order", "order", null, true, emptyList()),
      ResponseField.forInt("picHeight", "picHeight", null, true, emptyList()),
      ResponseField.forInt("picWidth", "picWidth", null, true, emptyList()),
      ResponseField.forObject("picturePath", "picturePath", null, true, emptyList()),
      ResponseField.forDouble("price", "price", null, true, emptyList()),
      ResponseField.forString("salePageId", "salePageId", null, true, emptyList()),
      ResponseField.forString("slaveTitle", "slaveTitle", null, true, emptyList()),
      ResponseField.forDouble("suggestPrice", "suggestPrice", null, true, emptyList()),
      ResponseField.forObject("targetInfo", "targetInfo", null, true, emptyList()),
      ResponseField.forString("title", "title", null, true, emptyList())
    )
    fun Mapper(): ResponseFieldMapper<LayoutTemplateData> = ResponseFieldMapper { invoke(it) }

    operator fun invoke(reader: ResponseReader): LayoutTemplateData {
      // Index 8 reaches picturePath only because picturePath is the ninth constructor parameter.
      // readObject gives the nested reader to PicturePath.invoke, and index 13 does the same for
      // TargetInfo.
      return LayoutTemplateData(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readString(RESPONSE_FIELDS[4]),
        reader.readInt(RESPONSE_FIELDS[5]),
        reader.readInt(RESPONSE_FIELDS[6]),
        reader.readInt(RESPONSE_FIELDS[7]),
        reader.readObject(RESPONSE_FIELDS[8]) { PicturePath.invoke(it) },
        reader.readDouble(RESPONSE_FIELDS[9]),
        reader.readString(RESPONSE_FIELDS[10]),
        reader.readString(RESPONSE_FIELDS[11]),
        reader.readDouble(RESPONSE_FIELDS[12]),
        reader.readObject(RESPONSE_FIELDS[13]) { TargetInfo.invoke(it) },
        reader.readString(RESPONSE_FIELDS[14])
      )
    }
  }
}
