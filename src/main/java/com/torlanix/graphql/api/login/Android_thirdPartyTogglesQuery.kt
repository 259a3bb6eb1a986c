/*
 * Defines a GraphQL query that sends four variables and reads back two optional third-party login
 * flags, built on the Apollo runtime. The constructor arguments feed a cached variables object,
 * which the request-body composer serializes next to the minified query document. On the response
 * side, the response parser starts at responseFieldMapper and reads Data, then Login, then
 * ThirdPartyToggles, each through its own RESPONSE_FIELDS array. Each marshaller writes fields
 * back in the same index order, so the reader, the writer and the query text have to stay in step.
 */
package com.torlanix.graphql.api.login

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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RemoveRedundantQualifierName")
/**
 * Equality and hashing come from the four constructor arguments, so two queries with the same
 * variables are equal.
 */
data class Android_thirdPartyTogglesQuery(
    val shopId: Int,
    val appVer: String,
    val source: String,
    val device: String
) : Query<Android_thirdPartyTogglesQuery.Data, Android_thirdPartyTogglesQuery.Data,
    Operation.Variables> {

  /**
   * Built once per instance and left out of Java serialization. It reads the outer properties on
   * each call rather than copying them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $-variable names declared in QUERY_DOCUMENT and the variableName
    // entries in Login.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> = mapOf(
        "shopId" to shopId,
        "appVer" to appVer,
        "source" to source,
        "device" to device
    )

    // The write types follow the query declaration: shopId as Int! and the other three as String!.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("shopId", this@Android_thirdPartyTogglesQuery.shopId)
      writer.writeString("appVer", this@Android_thirdPartyTogglesQuery.appVer)
      writer.writeString("source", this@Android_thirdPartyTogglesQuery.source)
      writer.writeString("device", this@Android_thirdPartyTogglesQuery.device)
    }
  }

  /**
   * The default path sends the full query text, does not use persisted queries and uses the
   * default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Both flags are passed through unchanged, so a caller can send only the operation id, with
   * withQueryDocument set to false, instead of the full text.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun variables(): Operation.Variables = this.variables

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio Buffer so parsing shares the BufferedSource path. For example, a
   * 40-byte payload becomes a 40-byte buffer that is read once.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val source = Buffer()
    source.write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type here, so the value is returned as is, including
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * login is nullable because its response field is declared optional, so a null or missing login
   * yields Data(null) rather than an error.
   */
  data class Data(val login: Login?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], login?.marshaller())
    }

    companion object {
      /**
       * In order, the arguments are the response name, the field name, no arguments, optional set
       * to true, and no conditions.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("login", "login", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val login = reader.readObject<Login>(RESPONSE_FIELDS[0]) { reader ->
          Login.invoke(reader)
        }

        return Data(
            login = login
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  data class Login(
      val __typename: String = "LoginModule",
      val thirdPartyToggles: ThirdPartyToggles?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], thirdPartyToggles?.marshaller())
      }
    }

    companion object {
      /**
       * Each "Variable" entry points the field argument at the query variable of that name, so
       * renaming a variable means changing it here, in valueMap and in the query text.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("thirdPartyToggles", "thirdPartyToggles", mapOf(
          	  "shopId" to mapOf(
                "kind" to "Variable",
                "variableName" to "shopId"
              ),
          	  "appVer" to mapOf(
                "kind" to "Variable",
                "variableName" to "appVer"
              ),
          	  "source" to mapOf(
                "kind" to "Variable",
                "variableName" to "source"
              ),
          	  "device" to mapOf(
                "kind" to "Variable",
                "variableName" to "device"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Login {
        // __typename is declared non-optional, so a response without it throws a
        // NullPointerException here instead of building a partial Login.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val thirdPartyToggles =
            reader.readObject<ThirdPartyToggles>(RESPONSE_FIELDS[1]) { reader ->
              ThirdPartyToggles.invoke(reader)
            }

        return Login(
            __typename = __typename,
            thirdPartyToggles = thirdPartyToggles
        )
      }

      fun Mapper(): ResponseFieldMapper<Login> = ResponseFieldMapper.invoke { reader ->
        Login.invoke(reader)
      }
    }
  }

  /**
   * Both flags are nullable, so a caller has to treat null (field absent) apart from false.
   */
  data class ThirdPartyToggles(
      val __typename: String = "ShopStaticSetting",
      val isThirdPartyBasedAuthEnabled: Boolean?,
      val isThirdPartyAppSSOEnabled: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isThirdPartyBasedAuthEnabled)
        writer.writeBoolean(RESPONSE_FIELDS[2], isThirdPartyAppSSOEnabled)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isThirdPartyBasedAuthEnabled", "isThirdPartyBasedAuthEnabled",
              null, true, null),
          ResponseField.forBoolean("isThirdPartyAppSSOEnabled", "isThirdPartyAppSSOEnabled", null,
              true, null)
      )

      /**
       * Fields are read by index, in the same 0, 1, 2 order as RESPONSE_FIELDS and the marshaller.
       * Reordering one without the others would misalign the fields.
       */
      operator fun invoke(reader: ResponseReader): ThirdPartyToggles {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isThirdPartyBasedAuthEnabled = reader.readBoolean(RESPONSE_FIELDS[1])
        val isThirdPartyAppSSOEnabled = reader.readBoolean(RESPONSE_FIELDS[2])

        return ThirdPartyToggles(
            __typename = __typename,
            isThirdPartyBasedAuthEnabled = isThirdPartyBasedAuthEnabled,
            isThirdPartyAppSSOEnabled = isThirdPartyAppSSOEnabled
        )
      }

      fun Mapper(): ResponseFieldMapper<ThirdPartyToggles> = ResponseFieldMapper.invoke { reader ->
        ThirdPartyToggles.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId() that goes with this exact query text. If the
     * text changes, this value no longer matches it.
     */
    const val OPERATION_ID: String = "469958521926a8fa6f2d36ae991f51a1876183e43de126a91baa4579f5fc7bdf"
    /**
     * trimMargin strips the leading "|" margins and ${'$'} emits a literal dollar sign, then
     * minify collapses the whitespace into the string that is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query android_thirdPartyToggles(${'$'}shopId: Int!, ${'$'}appVer: String!, ${'$'}source: String!, ${'$'}device: String!) {
        |  login {
        |    __typename
        |    thirdPartyToggles(shopId: ${'$'}shopId, appVer: ${'$'}appVer, source: ${'$'}source, device: ${'$'}device) {
        |      __typename
        |      isThirdPartyBasedAuthEnabled
        |      isThirdPartyAppSSOEnabled
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The returned name must equal the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_thirdPartyToggles"
    }
  }
}
