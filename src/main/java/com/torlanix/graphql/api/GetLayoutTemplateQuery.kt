/*
 * Defines the GraphQL query that fetches a shop's layout template items by shop ID, layout code
 * and template code, with optional target type and target ID, and maps the reply onto Kotlin data
 * classes. The query object turns its constructor values into request variables and composes the
 * request body from them and the minified query document. A response is parsed through
 * SimpleOperationResponseParser, which calls the field mapper to build Data. Data then reads a
 * list of LayoutTemplate objects field by field. Each class reads and writes its fields through
 * its own RESPONSE_FIELDS array.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three required values are always sent. The two Input values default to absent, so a caller
 * who leaves them out sends neither key.
 */
data class GetLayoutTemplateQuery(
    val shopId: Int,
    val layoutCode: String,
    val templateCode: String,
    val targetType: Input<String> = Input.absent(),
    val targetId: Input<String> = Input.absent()
) : Query<GetLayoutTemplateQuery.Data, GetLayoutTemplateQuery.Data, Operation.Variables> {
  /**
   * Built once, when the instance is constructed, and it reads the constructor values through the
   * outer reference. Being a body property, it takes no part in the data-class equals, hashCode or
   * copy.
   */
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("shopId", this@GetLayoutTemplateQuery.shopId)
      writer.writeString("layoutCode", this@GetLayoutTemplateQuery.layoutCode)
      writer.writeString("templateCode", this@GetLayoutTemplateQuery.templateCode)
      // Optional inputs are only written when they were set.
      if (this@GetLayoutTemplateQuery.targetType.defined) {
        writer.writeString("targetType", this@GetLayoutTemplateQuery.targetType.value)
      }
      if (this@GetLayoutTemplateQuery.targetId.defined) {
        writer.writeString("targetId", this@GetLayoutTemplateQuery.targetId.value)
      }
    }

    // Holds the same keys as the marshaller. An input that is defined but holds null still gets a
    // key mapped to null, while an absent input gets no key at all.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["shopId"] = this@GetLayoutTemplateQuery.shopId
      this["layoutCode"] = this@GetLayoutTemplateQuery.layoutCode
      this["templateCode"] = this@GetLayoutTemplateQuery.templateCode
      if (this@GetLayoutTemplateQuery.targetType.defined) {
        this["targetType"] = this@GetLayoutTemplateQuery.targetType.value
      }
      if (this@GetLayoutTemplateQuery.targetId.defined) {
        this["targetId"] = this@GetLayoutTemplateQuery.targetId.value
      }
    }
  }

  /**
   * The constant hash below, returned unchanged to whoever asks for the operation ID.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data(it) resolves to the companion invoke operator, so parsing each response goes through
   * Data.invoke and then LayoutTemplate.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { Data(it) }
  }

  /**
   * The query's data type and its wrapped type are both Data, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every parse overload ends here. The ByteString forms copy the bytes into an okio Buffer, and
   * the forms without adapters supply ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Both short forms pass autoPersistQueries false and withQueryDocument true. The body therefore
   * carries the full query text, not just the operation ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // The only overload that lets the caller choose whether to use persisted queries and whether
    // to include the document.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Both the list and its items are nullable, so an absent result and a null entry each survive
   * parsing as null.
   */
  data class Data(
    val layoutTemplate: List<LayoutTemplate?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // A null list is written as null. A null item passes null to writeObject, so the positions
        // of items are kept.
        it.writeList(RESPONSE_FIELDS[0], layoutTemplate) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The arguments name each variable by its variable name, and the server resolves them from
       * the variables sent. The field is marked optional (true), which matches the nullable list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("layoutTemplate", "layoutTemplate", mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"), "layoutCode" to mapOf("kind" to "Variable", "variableName" to "layoutCode"), "templateCode" to mapOf("kind" to "Variable", "variableName" to "templateCode"), "targetType" to mapOf("kind" to "Variable", "variableName" to "targetType"), "targetId" to mapOf("kind" to "Variable", "variableName" to "targetId")), true, null)
      )

      /**
       * readList calls the lambda once per element, and readObject builds a LayoutTemplate from
       * that element's nested reader.
       */
      operator fun invoke(reader: ResponseReader) = Data(
            layoutTemplate = reader.readList(RESPONSE_FIELDS[0]) { 
              it.readObject {
                LayoutTemplate(it)
              }
            }
          )

      fun Mapper() = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * The __typename default applies only when an instance is built by hand. Parsing always takes it
   * from the response.
   */
  data class LayoutTemplate(
    val __typename: String = "LayoutTemplateData",
    val title: String?,
    val slaveTitle: String?,
    val salePageId: String?,
    val link: String?,
    val price: Double?,
    val suggestPrice: Double?,
    val displayDef: String?,
    val order: Int?,
    val act: String?,
    val color: String?,
    val picHeight: Int?,
    val picWidth: Int?
  ) {
    /**
     * Writes each property against the RESPONSE_FIELDS entry with the same index, using the same
     * order that invoke reads in.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], title)
      it.writeString(RESPONSE_FIELDS[2], slaveTitle)
      it.writeString(RESPONSE_FIELDS[3], salePageId)
      it.writeString(RESPONSE_FIELDS[4], link)
      it.writeDouble(RESPONSE_FIELDS[5], price)
      it.writeDouble(RESPONSE_FIELDS[6], suggestPrice)
      it.writeString(RESPONSE_FIELDS[7], displayDef)
      it.writeInt(RESPONSE_FIELDS[8], order)
      it.writeString(RESPONSE_FIELDS[9], act)
      it.writeString(RESPONSE_FIELDS[10], color)
      it.writeInt(RESPONSE_FIELDS[11], picHeight)
      it.writeInt(RESPONSE_FIELDS[12], picWidth)
      }
    }

    companion object {
      /**
       * The index of each entry is its identity, so marshaller and invoke must use the same order.
       * For example, index 5 is price, read and written as a Double. __typename is the only entry
       * marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("slaveTitle", "slaveTitle", null, true, null),
        ResponseField.forString("salePageId", "salePageId", null, true, null),
        ResponseField.forString("link", "link", null, true, null),
        ResponseField.forDouble("price", "price", null, true, null),
        ResponseField.forDouble("suggestPrice", "suggestPrice", null, true, null),
        ResponseField.forString("displayDef", "displayDef", null, true, null),
        ResponseField.forInt("order", "order", null, true, null),
        ResponseField.forString("act", "act", null, true, null),
        ResponseField.forString("color", "color", null, true, null),
        ResponseField.forInt("picHeight", "picHeight", null, true, null),
        ResponseField.forInt("picWidth", "picWidth", null, true, null)
      )

      /**
       * The !! throws a NullPointerException when the response lacks __typename. Every other field
       * may come back null.
       */
      operator fun invoke(reader: ResponseReader) = LayoutTemplate(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            title = reader.readString(RESPONSE_FIELDS[1]),
            slaveTitle = reader.readString(RESPONSE_FIELDS[2]),
            salePageId = reader.readString(RESPONSE_FIELDS[3]),
            link = reader.readString(RESPONSE_FIELDS[4]),
            price = reader.readDouble(RESPONSE_FIELDS[5]),
            suggestPrice = reader.readDouble(RESPONSE_FIELDS[6]),
            displayDef = reader.readString(RESPONSE_FIELDS[7]),
            order = reader.readInt(RESPONSE_FIELDS[8]),
            act = reader.readString(RESPONSE_FIELDS[9]),
            color = reader.readString(RESPONSE_FIELDS[10]),
            picHeight = reader.readInt(RESPONSE_FIELDS[11]),
            picWidth = reader.readInt(RESPONSE_FIELDS[12])
          )

      fun Mapper() = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Sent as the operation ID. It is a fixed string that is never computed from QUERY_DOCUMENT
     * here.
     */
    const val OPERATION_ID: String =
        "39f88592652a9c7e2b5610ef00ba18d7154845489ec99f4162a49c1b2abc44bd"

    /**
     * Each ${'$'} puts a literal dollar sign inside the raw string. trimMargin strips everything
     * up to each leading | on a line, and minify then collapses the whitespace before the text is
     * stored.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetLayoutTemplate(${'$'}shopId: Int!, ${'$'}layoutCode: String!, ${'$'}templateCode: String!, ${'$'}targetType: String, ${'$'}targetId: String) {
        |  layoutTemplate(shopId: ${'$'}shopId, layoutCode: ${'$'}layoutCode, templateCode: ${'$'}templateCode, targetType:${'$'}targetType, targetId:${'$'}targetId) {
        |    __typename
        |    title
        |    slaveTitle
        |    salePageId
        |    link
        |    price
        |    suggestPrice
        |    displayDef
        |    order
        |    act
        |    color
        |    picHeight
        |    picWidth
        |  }
        |}
        """.trimMargin())

    /**
     * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLayoutTemplate"
    }
  }
}
