/*
 * Defines a GraphQL query that sends four variables (a shop id, an app version, a source and a
 * device) and maps the JSON reply into nested immutable data classes. The query object supplies
 * the operation id, the minified document and the variables, and hands request building and reply
 * parsing to Apollo helpers. When a reply is parsed, the parser calls responseFieldMapper. That
 * mapper calls Data.invoke, which reads appState and welcomePage, and each nested companion invoke
 * then reads its own fields in the order of its RESPONSE_FIELDS array. Each marshaller walks the
 * same array in the same order to write an object back out, so every array must stay aligned with
 * the matching selection set in QUERY_DOCUMENT.
 */
package com.torlanix.graphql.api.welcomePage

import app.salepage.bff.raw.RawValue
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
import com.torlanix.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing come from the four constructor values only, because the variables object is
 * declared in the body and not in the constructor. Data is used both as the raw data type and as
 * the wrapped result type.
 */
data class Android_welcomePageApiQuery(val shopId: Int, val appVer: String, val source: String,
    val device: String) : Query<Android_welcomePageApiQuery.Data,
    Android_welcomePageApiQuery.Data, Operation.Variables> {
  /**
   * Built once per instance and captures the constructor values; JVM serialization skips it
   * because it is transient.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $-variable names in QUERY_DOCUMENT and the "variableName" entries in
    // the argument maps below, because arguments are looked up by these names.
    override fun valueMap(): Map<String, Any> = mapOf(
      "shopId" to shopId,
      "appVer" to appVer,
      "source" to source,
      "device" to device
    )

    // shopId is written as a JSON number and the other three as strings, matching the Int! and
    // String! types declared in the query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("shopId", shopId)
      writer.writeString("appVer", appVer)
      writer.writeString("source", source)
      writer.writeString("device", device)
    }
  }

  /**
   * The hash identifies this document to the server when a request carries only the id instead of
   * the query text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * parse reaches this mapper to turn the root reader into Data. Every nested type is then built
   * on demand by Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Identity, because the raw data type and the wrapped type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other three parse overloads end here. ByteString input is first put into a Buffer, and
   * calls without adapters use ScalarTypeAdapters.DEFAULT. Read errors surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Puts the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Following the parameter order of the three-argument overload, false turns off
   * autoPersistQueries and true sends the full query document, so the server gets both the text
   * and the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose whether to send the document text, the persisted-query hint, or both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Both root fields are optional, so either one is null when the server returns null for it.
   */
  data class Data(
    val appState: AppState?,
    val welcomePage: WelcomePage?
  ) : Operation.Data {
    // Writes the fields in index order, the same order Data.invoke reads them.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], appState?.marshaller())
      it.writeObject(RESPONSE_FIELDS[1], welcomePage?.marshaller())
    }

    companion object {
      /**
       * The arguments to forObject are the response name, the field name, the arguments, optional
       * = true and the conditions. Neither root field takes arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("appState", "appState", mapOf(),
          true, listOf()),
          ResponseField.forObject("welcomePage", "welcomePage", mapOf(),
          true, listOf())
      )

      /**
       * readObject calls the lambda with a reader positioned inside the nested object. The nested
       * value is null when the field is null in the reply.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val appState = reader.readObject<AppState>(RESPONSE_FIELDS[0]) { AppState(it) }
        val welcomePage = reader.readObject<WelcomePage>(RESPONSE_FIELDS[1]) { WelcomePage(it) }
        return Data(
          appState = appState,
          welcomePage = welcomePage
        )
      }

      /**
       * Gives the same result as responseFieldMapper, for callers that want a mapper without a
       * query instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * The default __typename applies only when the class is built directly. invoke always passes the
   * value it reads from the reply.
   */
  data class AppState(
    val __typename: String = "AppState",
    val mobileAppSettings: MobileAppSettings?,
    val cmsState: CmsState?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], mobileAppSettings?.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], cmsState?.marshaller())
    }

    companion object {
      /**
       * An argument entry with "kind" set to "Variable" is resolved at request time from the
       * operation variable with that name. Both mobileAppSettings and cmsState take shopId, so a
       * query built with shopId = 5 asks for mobileAppSettings(shopId: 5).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forObject("mobileAppSettings", "mobileAppSettings",
          mapOf<String, Any>(
          "shopId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "shopId"
          )
          ), true, listOf()),
          ResponseField.forObject("cmsState", "cmsState", mapOf<String, Any>(
          "shopId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "shopId"
          )
          ), true, listOf())
      )

      operator fun invoke(reader: ResponseReader): AppState {
        // __typename is declared non-optional (false), so if the reply leaves it out, the !!
        // throws a NullPointerException and the whole parse fails.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val mobileAppSettings = reader.readObject<MobileAppSettings>(RESPONSE_FIELDS[1]) {
          MobileAppSettings(it)
        }
        val cmsState = reader.readObject<CmsState>(RESPONSE_FIELDS[2]) { CmsState(it) }
        return AppState(
          __typename = __typename,
          mobileAppSettings = mobileAppSettings,
          cmsState = cmsState
        )
      }

      fun Mapper(): ResponseFieldMapper<AppState> = ResponseFieldMapper.invoke { AppState(it) }
    }
  }

  /**
   * Every field except __typename is nullable, so a missing flag comes through as null rather than
   * false.
   */
  data class MobileAppSettings(
    val __typename: String = "MobileAppSettings",
    val cdnDomain: String?,
    val officialShopAvailable: Boolean?,
    val officialShopDomain: String?,
    val mobileDomain: String?,
    val isFBFanPageWebView: Boolean?,
    val isAntiFraud: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], cdnDomain)
      it.writeBoolean(RESPONSE_FIELDS[2], officialShopAvailable)
      it.writeString(RESPONSE_FIELDS[3], officialShopDomain)
      it.writeString(RESPONSE_FIELDS[4], mobileDomain)
      it.writeBoolean(RESPONSE_FIELDS[5], isFBFanPageWebView)
      it.writeBoolean(RESPONSE_FIELDS[6], isAntiFraud)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forString("cdnDomain", "cdnDomain", null, true, listOf()),
          ResponseField.forBoolean("officialShopAvailable", "officialShopAvailable", null,
          true, listOf()),
          ResponseField.forString("officialShopDomain", "officialShopDomain", null, true,
          listOf()),
          ResponseField.forString("mobileDomain", "mobileDomain", null, true, listOf()),
          ResponseField.forBoolean("isFBFanPageWebView", "isFBFanPageWebView", null, true,
          listOf()),
          ResponseField.forBoolean("isAntiFraud", "isAntiFraud", null, true, listOf())
      )

      /**
       * Each read uses the field at the same index the marshaller writes. For example, index 2 is
       * officialShopAvailable, read with readBoolean.
       */
      operator fun invoke(reader: ResponseReader): MobileAppSettings {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cdnDomain = reader.readString(RESPONSE_FIELDS[1])
        val officialShopAvailable = reader.readBoolean(RESPONSE_FIELDS[2])
        val officialShopDomain = reader.readString(RESPONSE_FIELDS[3])
        val mobileDomain = reader.readString(RESPONSE_FIELDS[4])
        val isFBFanPageWebView = reader.readBoolean(RESPONSE_FIELDS[5])
        val isAntiFraud = reader.readBoolean(RESPONSE_FIELDS[6])
        return MobileAppSettings(
          __typename = __typename,
          cdnDomain = cdnDomain,
          officialShopAvailable = officialShopAvailable,
          officialShopDomain = officialShopDomain,
          mobileDomain = mobileDomain,
          isFBFanPageWebView = isFBFanPageWebView,
          isAntiFraud = isAntiFraud
        )
      }

      fun Mapper(): ResponseFieldMapper<MobileAppSettings> = ResponseFieldMapper.invoke {
        MobileAppSettings(it)
      }
    }
  }

  /**
   * The default typename is spelled "CMSState", unlike the class name. It is used only when an
   * instance is built directly.
   */
  data class CmsState(
    val __typename: String = "CMSState",
    val result: Boolean?,
    val themeColorInfo: RawValue?,
    val globalStyleData: RawValue?,
    val errorMessage: String?
  ) {
    /**
     * The two JSON fields go through writeCustom, so they are turned back into JSON by the scalar
     * adapters rather than written as plain strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], result)
      // The cast is needed because the array is typed as ResponseField. It holds because index 2
      // and index 3 are created with forCustomType.
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, themeColorInfo)
      it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, globalStyleData)
      it.writeString(RESPONSE_FIELDS[4], errorMessage)
    }

    companion object {
      /**
       * themeColorInfo and globalStyleData use the JSON custom scalar. How their values become
       * RawValue depends on the ScalarTypeAdapters passed to parse.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forBoolean("result", "result", null, true, listOf()),
          ResponseField.forCustomType("themeColorInfo", "themeColorInfo", null, true,
          CustomType.JSON, listOf()),
          ResponseField.forCustomType("globalStyleData", "globalStyleData", null, true,
          CustomType.JSON, listOf()),
          ResponseField.forString("errorMessage", "errorMessage", null, true, listOf())
      )

      operator fun invoke(reader: ResponseReader): CmsState {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val result = reader.readBoolean(RESPONSE_FIELDS[1])
        // readCustomType returns null when the field is null or absent, which fits the nullable
        // RawValue property.
        val themeColorInfo = reader.readCustomType<RawValue>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val globalStyleData = reader.readCustomType<RawValue>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val errorMessage = reader.readString(RESPONSE_FIELDS[4])
        return CmsState(
          __typename = __typename,
          result = result,
          themeColorInfo = themeColorInfo,
          globalStyleData = globalStyleData,
          errorMessage = errorMessage
        )
      }

      fun Mapper(): ResponseFieldMapper<CmsState> = ResponseFieldMapper.invoke { CmsState(it) }
    }
  }

  /**
   * Groups the three welcome-page settings blocks. Any of them may be null on its own.
   */
  data class WelcomePage(
    val __typename: String = "WelcomePage",
    val shopStaticSetting: ShopStaticSetting?,
    val shopContractSetting: ShopContractSetting?,
    val shopContract: ShopContract?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], shopStaticSetting?.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], shopContractSetting?.marshaller())
      it.writeObject(RESPONSE_FIELDS[3], shopContract?.marshaller())
    }

    companion object {
      /**
       * Only shopStaticSetting takes all four variables. For example, shopId = 5 and device =
       * "android" give shopStaticSetting(shopId: 5, appVer: …, source: …, device: "android"). The
       * other two blocks receive shopId alone.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forObject("shopStaticSetting", "shopStaticSetting",
          mapOf<String, Any>(
          "shopId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "shopId"
          ),
          "appVer" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "appVer"
          ),
          "source" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "source"
          ),
          "device" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "device"
          )
          ), true, listOf()),
          ResponseField.forObject("shopContractSetting", "shopContractSetting",
          mapOf<String, Any>(
          "shopId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "shopId"
          )
          ), true, listOf()),
          ResponseField.forObject("shopContract", "shopContract", mapOf<String, Any>(
          "shopId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "shopId"
          )
          ), true, listOf())
      )

      /**
       * Reads the three nested objects in index order, each through its own companion invoke.
       */
      operator fun invoke(reader: ResponseReader): WelcomePage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val shopStaticSetting = reader.readObject<ShopStaticSetting>(RESPONSE_FIELDS[1]) {
          ShopStaticSetting(it)
        }
        val shopContractSetting = reader.readObject<ShopContractSetting>(RESPONSE_FIELDS[2]) {
          ShopContractSetting(it)
        }
        val shopContract = reader.readObject<ShopContract>(RESPONSE_FIELDS[3]) { ShopContract(it) }
        return WelcomePage(
          __typename = __typename,
          shopStaticSetting = shopStaticSetting,
          shopContractSetting = shopContractSetting,
          shopContract = shopContract
        )
      }

      fun Mapper(): ResponseFieldMapper<WelcomePage> = ResponseFieldMapper.invoke { WelcomePage(it) }
    }
  }

  /**
   * Holds two optional booleans for third-party authentication and single sign-on, as returned by
   * the server.
   */
  data class ShopStaticSetting(
    val __typename: String = "ShopStaticSetting",
    val isThirdPartyBasedAuthEnabled: Boolean?,
    val isThirdPartyAppSSOEnabled: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isThirdPartyBasedAuthEnabled)
      it.writeBoolean(RESPONSE_FIELDS[2], isThirdPartyAppSSOEnabled)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forBoolean("isThirdPartyBasedAuthEnabled", "isThirdPartyBasedAuthEnabled",
          null, true, listOf()),
          ResponseField.forBoolean("isThirdPartyAppSSOEnabled", "isThirdPartyAppSSOEnabled",
          null, true, listOf())
      )

      operator fun invoke(reader: ResponseReader): ShopStaticSetting {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isThirdPartyBasedAuthEnabled = reader.readBoolean(RESPONSE_FIELDS[1])
        val isThirdPartyAppSSOEnabled = reader.readBoolean(RESPONSE_FIELDS[2])
        return ShopStaticSetting(
          __typename = __typename,
          isThirdPartyBasedAuthEnabled = isThirdPartyBasedAuthEnabled,
          isThirdPartyAppSSOEnabled = isThirdPartyAppSSOEnabled
        )
      }

      fun Mapper(): ResponseFieldMapper<ShopStaticSetting> = ResponseFieldMapper.invoke {
        ShopStaticSetting(it)
      }
    }
  }

  /**
   * Holds a single optional CRM flag, read from shopContractSetting(shopId).
   */
  data class ShopContractSetting(
    val __typename: String = "ShopContractSetting",
    val isCRMEnabled: Boolean?
  ) {
    /**
     * Writes __typename first and the flag second, the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isCRMEnabled)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forBoolean("isCRMEnabled", "isCRMEnabled", null, true, listOf())
      )

      operator fun invoke(reader: ResponseReader): ShopContractSetting {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isCRMEnabled = reader.readBoolean(RESPONSE_FIELDS[1])
        return ShopContractSetting(
          __typename = __typename,
          isCRMEnabled = isCRMEnabled
        )
      }

      fun Mapper(): ResponseFieldMapper<ShopContractSetting> = ResponseFieldMapper.invoke {
        ShopContractSetting(it)
      }
    }
  }

  /**
   * Holds two optional membership flags from shopContract(shopId). Each is null when the server
   * sends null.
   */
  data class ShopContract(
    val __typename: String = "ShopContract",
    val isLocationMember: Boolean?,
    val isMemberModule: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isLocationMember)
      it.writeBoolean(RESPONSE_FIELDS[2], isMemberModule)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forBoolean("isLocationMember", "isLocationMember", null, true, listOf()),
          ResponseField.forBoolean("isMemberModule", "isMemberModule", null, true, listOf())
      )

      operator fun invoke(reader: ResponseReader): ShopContract {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isLocationMember = reader.readBoolean(RESPONSE_FIELDS[1])
        val isMemberModule = reader.readBoolean(RESPONSE_FIELDS[2])
        return ShopContract(
          __typename = __typename,
          isLocationMember = isLocationMember,
          isMemberModule = isMemberModule
        )
      }

      fun Mapper(): ResponseFieldMapper<ShopContract> = ResponseFieldMapper.invoke { ShopContract(it) }
    }
  }

  companion object {
    /**
     * A fixed identifier sent with the request. It is tied to this exact document, so it must be
     * regenerated together with any edit to QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "aaed8e1e5d8a811e1d5cb6b058ad0e4fe7a627effb2c6bd33755db55d42c6168"

    /**
     * minify removes the formatting whitespace before the text is sent. The escaped \$ keeps
     * Kotlin from reading the variable markers as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query android_welcomePageApi(\$shopId: Int!, \$appVer: String!, \$source: String!, \$device: String!) {\n  appState {\n    __typename\n    mobileAppSettings(shopId:\$shopId) {\n      __typename\n      cdnDomain\n      officialShopAvailable\n      officialShopDomain\n      mobileDomain\n      isFBFanPageWebView\n      isAntiFraud\n    }\n    cmsState(shopId:\$shopId) {\n      __typename\n      result\n      themeColorInfo\n      globalStyleData\n      errorMessage\n    }\n  }\n  welcomePage {\n    __typename\n    shopStaticSetting(shopId:\$shopId, appVer:\$appVer, source: \$source, device: \$device) {\n      __typename\n      isThirdPartyBasedAuthEnabled\n      isThirdPartyAppSSOEnabled\n    }\n    shopContractSetting(shopId:\$shopId) {\n      __typename\n      isCRMEnabled\n    }\n    shopContract(shopId:\$shopId) {\n      __typename\n      isLocationMember\n      isMemberModule\n    }\n  }\n}"
    )

    /**
     * Returns the operation name used in the query document, so both identify the same operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_welcomePageApi"
    }
  }
}
