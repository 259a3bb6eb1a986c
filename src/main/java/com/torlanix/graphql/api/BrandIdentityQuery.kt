/*
 * Defines a GraphQL query that takes one integer shop id and reads a welcome page's customized
 * brand identity settings, made of three optional link entries that each hold a display text and a
 * URL. On the way out, the variables object supplies shopId, and composeRequestBody joins the
 * minified query document with those variables. On the way in, parse hands the bytes to the
 * response parser, which calls responseFieldMapper. From there, Data, WelcomePage, the settings
 * class and the three leaf classes each read their own fields through nested readers. Each class's
 * marshaller writes the same RESPONSE_FIELDS back out in the same order, so reading and writing
 * both depend on those arrays.
 */
package com.torlanix.graphql.api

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query holds its one argument and nothing else, so as a data class two instances with the
 * same shopId compare equal. The type parameters make Data both the raw and the wrapped result
 * type.
 */
data class BrandIdentityQuery(
        val shopId: Int
) : Query<BrandIdentityQuery.Data, BrandIdentityQuery.Data, Operation.Variables> {
    /**
     * This is the entry point for parsing: the response parser calls this mapper with a reader on
     * the top-level data object, and it delegates to Data.invoke, which recurses down the tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            object : ResponseFieldMapper<Data> {

                override fun map(reader: ResponseReader): Data = Data.invoke(reader)

            }

    // Created once per query; writes the shopId argument
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the variables as typed input fields; the marshaller reads shopId back from the
        // enclosing query, so the value sent is always this instance's.
        override fun marshaller(): InputFieldMarshaller = BrandIdentityQueryVariablesMarshaller(this@BrandIdentityQuery)

        // Gives the same single value as a plain map, e.g. shopId 42 gives {shopId=42}; the key
        // matches the variableName used in the settings field's arguments.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@BrandIdentityQuery.shopId)
    }

    /**
     * Returns the instance built at construction rather than a new one on each call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Welcome page node that selects only the customized settings, which stay null when the server
     * returns null for them.
     */
    data class WelcomePage (
            val __typename: String = "WelcomePage",

            val customizedBrandIdentityDisplaySettings: CustomizedBrandIdentityDisplaySettings?
    ) {
        /**
         * Writes with the same ResponseField descriptors and order that invoke reads with, so both
         * directions stay in step.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null settings object passes a null marshaller, so the field is written as null
            // rather than as an empty object.
            writer.writeObject(RESPONSE_FIELDS[1], customizedBrandIdentityDisplaySettings?.marshaller())
        }


        companion object {
            /**
             * Reads fields by index into RESPONSE_FIELDS: index 0 must be __typename and index 1
             * the settings object, matching the array below.
             */
            operator fun invoke(reader: ResponseReader): WelcomePage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])

                // The lambda builds the settings from a reader scoped to that nested object; when
                // the field is null, readObject gives null instead.
                val customizedBrandIdentityDisplaySettings = reader.readObject<CustomizedBrandIdentityDisplaySettings>(RESPONSE_FIELDS[1]) { customizedBrandIdentityDisplaySettingsReader ->
                    CustomizedBrandIdentityDisplaySettings.invoke(customizedBrandIdentityDisplaySettingsReader)
                }

                // The !! throws a NullPointerException if __typename came back null, since that
                // field is declared non-optional.
                return WelcomePage(
                        __typename = __typename!!,
                        customizedBrandIdentityDisplaySettings = customizedBrandIdentityDisplaySettings
                )
            }


            /**
             * Builds a new mapper object on each call; it only delegates to invoke.
             */
            fun Mapper() = object : ResponseFieldMapper<WelcomePage> {
                override fun map(reader: ResponseReader): WelcomePage = WelcomePage.invoke(reader)
            }

            /**
             * The settings descriptor carries its shopId argument as a Variable reference rather
             * than a literal, so the value comes from the operation's variables at request time.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),

                    ResponseField.forObject(responseName = "customizedBrandIdentityDisplaySettings",
                            fieldName = "customizedBrandIdentityDisplaySettings",
                            arguments = mapOf(
                                    "shopId" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "shopId"
                                    )
                            ),
                            optional = true,
                            conditions = emptyList()
                    )
            )
        }
    }

    /**
     * Root of the response tree; welcomePage is nullable because its field is optional.
     */
    data class Data(
            val welcomePage: WelcomePage?
    ) : Operation.Data {
        /**
         * Serializes the tree back through the same descriptor, writing null when welcomePage is
         * null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], welcomePage?.marshaller()) }

        companion object {
            /**
             * Top of the read recursion: welcomePage is read through a nested reader, which reads
             * the settings, which in turn read the three link objects.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val welcomePage = reader.readObject<WelcomePage>(RESPONSE_FIELDS[0]) { welcomePageReader ->
                    WelcomePage.invoke(welcomePageReader)
                }

                return Data(
                        welcomePage = welcomePage
                )
            }


            fun Mapper() = object : ResponseFieldMapper<Data> {
                override fun map(reader: ResponseReader): Data = Data.invoke(reader)
            }

            /**
             * A single optional field with no arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(responseName = "welcomePage",
                            fieldName = "welcomePage",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )
        }
    }

    /**
     * Holds three optional link objects, each of which may be null independently of the others.
     */
    data class CustomizedBrandIdentityDisplaySettings (
            val __typename: String = "CustomizedBrandIdentityDisplaySetting",

            val vipMemberCustomLinkGroup01: VipMemberCustomLinkGroup01?,

            val vipMemberCustomLinkGroup02: VipMemberCustomLinkGroup02?,

            val outerUserPoint: OuterUserPoint?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each child writes through its own marshaller; a null child writes null for that
            // field alone.
            writer.writeObject(RESPONSE_FIELDS[1], vipMemberCustomLinkGroup01?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], vipMemberCustomLinkGroup02?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], outerUserPoint?.marshaller())
        }


        companion object {
            /**
             * Reads the four fields in array order (typename, the two link groups, then the outer
             * user point), passing each nested object to its own invoke.
             */
            operator fun invoke(reader: ResponseReader): CustomizedBrandIdentityDisplaySettings {
                val __typename = reader.readString(RESPONSE_FIELDS[0])

                val vipMemberCustomLinkGroup01 = reader.readObject<VipMemberCustomLinkGroup01>(RESPONSE_FIELDS[1]) { vipMemberCustomLinkGroup01Reader ->
                    VipMemberCustomLinkGroup01.invoke(vipMemberCustomLinkGroup01Reader)
                }

                val vipMemberCustomLinkGroup02 = reader.readObject<VipMemberCustomLinkGroup02>(RESPONSE_FIELDS[2]) { vipMemberCustomLinkGroup02Reader ->
                    VipMemberCustomLinkGroup02.invoke(vipMemberCustomLinkGroup02Reader)
                }

                val outerUserPoint = reader.readObject<OuterUserPoint>(RESPONSE_FIELDS[3]) { outerUserPointReader ->
                    OuterUserPoint.invoke(outerUserPointReader)
                }

                // As in WelcomePage, a null __typename throws here, while null children are kept
                // as null.
                return CustomizedBrandIdentityDisplaySettings(
                        __typename = __typename!!,
                        vipMemberCustomLinkGroup01 = vipMemberCustomLinkGroup01,
                        vipMemberCustomLinkGroup02 = vipMemberCustomLinkGroup02,
                        outerUserPoint = outerUserPoint
                )
            }


            fun Mapper() = object : ResponseFieldMapper<CustomizedBrandIdentityDisplaySettings> {
                override fun map(reader: ResponseReader): CustomizedBrandIdentityDisplaySettings = CustomizedBrandIdentityDisplaySettings.invoke(reader)
            }

            /**
             * The read and write code index into this array, so inserting a field means shifting
             * every index after it in both places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),

                    ResponseField.forObject(responseName = "vipMemberCustomLinkGroup01",
                            fieldName = "vipMemberCustomLinkGroup01",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),

                    ResponseField.forObject(responseName = "vipMemberCustomLinkGroup02",
                            fieldName = "vipMemberCustomLinkGroup02",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),

                    ResponseField.forObject(responseName = "outerUserPoint",
                            fieldName = "outerUserPoint",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )
        }
    }

    /**
     * Leaf entry holding a display text and a URL, both nullable strings.
     */
    data class VipMemberCustomLinkGroup01 (
            val __typename: String = "BrandIdentityConfig",

            val displayText: String?,

            val url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayText)
            writer.writeString(RESPONSE_FIELDS[2], url)
        }


        companion object {
            /**
             * Reads three strings, but only __typename is forced non-null, so an entry with text
             * but no url, or with neither, still builds.
             */
            operator fun invoke(reader: ResponseReader): VipMemberCustomLinkGroup01 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])

                val displayText = reader.readString(RESPONSE_FIELDS[1])

                val url = reader.readString(RESPONSE_FIELDS[2])

                return VipMemberCustomLinkGroup01(
                        __typename = __typename!!,
                        displayText = displayText,
                        url = url
                )
            }


            fun Mapper() = object : ResponseFieldMapper<VipMemberCustomLinkGroup01> {
                override fun map(reader: ResponseReader): VipMemberCustomLinkGroup01 = VipMemberCustomLinkGroup01.invoke(reader)
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),

                    ResponseField.forString(responseName = "displayText",
                            fieldName = "displayText",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),

                    ResponseField.forString(responseName = "url",
                            fieldName = "url",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )
        }
    }

    /**
     * Same field list and read/write logic as VipMemberCustomLinkGroup01, filled from the
     * vipMemberCustomLinkGroup02 selection.
     */
    data class VipMemberCustomLinkGroup02 (
            val __typename: String = "BrandIdentityConfig",

            val displayText: String?,

            val url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayText)
            writer.writeString(RESPONSE_FIELDS[2], url)
        }


        companion object {
            /**
             * Reads the same three strings in the same order as the first group.
             */
            operator fun invoke(reader: ResponseReader): VipMemberCustomLinkGroup02 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])

                val displayText = reader.readString(RESPONSE_FIELDS[1])

                val url = reader.readString(RESPONSE_FIELDS[2])

                return VipMemberCustomLinkGroup02(
                        __typename = __typename!!,
                        displayText = displayText,
                        url = url
                )
            }


            fun Mapper() = object : ResponseFieldMapper<VipMemberCustomLinkGroup02> {
                override fun map(reader: ResponseReader): VipMemberCustomLinkGroup02 = VipMemberCustomLinkGroup02.invoke(reader)
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),

                    ResponseField.forString(responseName = "displayText",
                            fieldName = "displayText",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),

                    ResponseField.forString(responseName = "url",
                            fieldName = "url",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )
        }
    }

    /**
     * Third leaf, with the same three fields, filled from the outerUserPoint selection.
     */
    data class OuterUserPoint (
            val __typename: String = "BrandIdentityConfig",

            val displayText: String?,

            val url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayText)
            writer.writeString(RESPONSE_FIELDS[2], url)
        }


        companion object {
            /**
             * A null __typename throws here; a null displayText or url stays null.
             */
            operator fun invoke(reader: ResponseReader): OuterUserPoint {
                val __typename = reader.readString(RESPONSE_FIELDS[0])

                val displayText = reader.readString(RESPONSE_FIELDS[1])

                val url = reader.readString(RESPONSE_FIELDS[2])

                return OuterUserPoint(
                        __typename = __typename!!,
                        displayText = displayText,
                        url = url
                )
            }


            fun Mapper() = object : ResponseFieldMapper<OuterUserPoint> {
                override fun map(reader: ResponseReader): OuterUserPoint = OuterUserPoint.invoke(reader)
            }

            /**
             * Only __typename is non-optional, which matches the !! in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),

                    ResponseField.forString(responseName = "displayText",
                            fieldName = "displayText",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),

                    ResponseField.forString(responseName = "url",
                            fieldName = "url",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )
        }
    }

    /**
     * Returns the shared OPERATION_NAME object.
     */
    override fun name(): OperationName = OPERATION_NAME

    companion object {
        /**
         * Fixed identifier that operationId() returns for every instance, whatever the shopId.
         */
        const val OPERATION_ID: String =
                "6a4ede379d3112fab77aef90addc380c0170a7b7705489ce24aac99aa99b5a8a"

        /**
         * Each ${"$"} piece inserts a literal dollar sign into the Kotlin string, so the text
         * reads $shopId. Minify then strips the line breaks and indentation before the document is
         * used.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query brandIdentity(${"$"}shopId: Int!) {\n" +
                        "  welcomePage {\n" +
                        "    __typename\n" +
                        "    customizedBrandIdentityDisplaySettings(shopId:${"$"}shopId) {\n" +
                        "      __typename\n" +
                        "      vipMemberCustomLinkGroup01 {\n" +
                        "        __typename\n" +
                        "        displayText\n" +
                        "        url\n" +
                        "      }\n" +
                        "      vipMemberCustomLinkGroup02 {\n" +
                        "        __typename\n" +
                        "        displayText\n" +
                        "        url\n" +
                        "      }\n" +
                        "      outerUserPoint {\n" +
                        "        __typename\n" +
                        "        displayText\n" +
                        "        url\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")

        /**
         * The name matches the brandIdentity label in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "brandIdentity"
        }
    }

    /**
     * With adapters given, the body keeps auto-persist off and includes the query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same as above, using the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Full form, in which the caller chooses both whether to auto-persist and whether to send the
     * query text.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    /**
     * Hands the source to the simple parser, which builds the Response<Data> through
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Writes the bytes into a new okio Buffer so the BufferedSource overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default adapters, then reaches the first parse overload through the Buffer wrap
     * above.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Raw and wrapped data share the Data type, so the value passes through unchanged, including
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT
}
