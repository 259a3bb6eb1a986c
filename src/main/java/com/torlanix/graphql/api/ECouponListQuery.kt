/*
 * Defines a GraphQL query that fetches a shop's e-coupon lists for one integer shopId and turns
 * the response into nested Kotlin data classes. The query class supplies the document text,
 * operation name, id and the single shopId variable, and its composeRequestBody and parse methods
 * hand these to Apollo helpers. On parsing, responseFieldMapper calls Data.invoke, which builds
 * each ShopECouponList, which in turn builds each ECouponList entry. Each nested class pairs a
 * RESPONSE_FIELDS array with an invoke reader and a marshaller writer that use the same array
 * indexes, so field order and indexes must stay in step across all three.
 */
package com.torlanix.graphql.api

import app.salepage.bff.raw.DecimalValue
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * shopId is the only input, and as a data class property it takes part in equals and hashCode, so
 * two queries for the same shop compare equal.
 */
data class ECouponListQuery(
	val shopId: Int,
) : Query<ECouponListQuery.Data, ECouponListQuery.Data, Operation.Variables> {

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * The query's raw data and wrapped data are the same Data type, so wrapping returns the parsed
	 * value unchanged, including null.
	 */
	override fun wrapData(data: Data?): Data? = data

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// The key "shopId" must match both the $shopId variable in QUERY_DOCUMENT and the
		// variableName in Data.RESPONSE_FIELDS, or the argument would resolve to no value.
		override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@ECouponListQuery.shopId)

		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
			writer.writeInt("shopId", this@ECouponListQuery.shopId)
		}
	}
    	
  	override fun variables() = variables

  	override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
      	override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
    }
	
  	/**
  	 * Both short forms pass false for automatic persisted queries and true for including the
  	 * document, so the full query text is always sent.
  	 */
  	override fun composeRequestBody() = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  	override fun composeRequestBody(
		enableAutomaticPersistedQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	) = OperationRequestBodyComposer.compose(this, enableAutomaticPersistedQueries, withQueryDocument, scalarTypeAdapters)

  	override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  	/**
  	 * The bytes are copied into a fresh okio Buffer so that the BufferedSource overload does the
  	 * actual parsing for both input kinds.
  	 */
  	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
		with(Buffer()) {
      		write(byteString)
      		parse(this, scalarTypeAdapters)
    	}

  	override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  	/**
  	 * The parser builds Data through this query's responseFieldMapper, so the mapper and
  	 * RESPONSE_FIELDS decide which JSON fields are read.
  	 */
  	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	data class Data(
		val shopECouponList: List<ShopECouponList?>?
	) : Operation.Data {

		// A null list is passed straight to writeList; a null entry inside the list is written as
		// a null object, because value?.marshaller() yields null.
		override fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
			writer.writeList(RESPONSE_FIELDS[0], shopECouponList) { value, listItemWriter ->
				value?.forEach { value ->
					listItemWriter.writeObject(value?.marshaller())
				}
			}
		}

		companion object{	
			/**
			 * The argument map marks shopId as bound to the operation variable of that name rather
			 * than a literal, so its value is taken from variables().
			 */
			val RESPONSE_FIELDS = arrayOf(
				ResponseField.forList("shopECouponList", "shopECouponList", mapOf("shopId" to mapOf(
                    "kind" to "Variable", "variableName" to "shopId")), true, listOf()
			))

			/**
			 * Each list item is read as an object and built by ShopECouponList.invoke; a missing
			 * list leaves shopECouponList null.
			 */
			operator fun invoke(reader: ResponseReader) = ECouponListQuery.Data(
				shopECouponList = reader.readList(RESPONSE_FIELDS[0]) { reader ->
					reader.readObject { reader ->
						ShopECouponList.invoke(reader)
					}
				}
			)

			fun Mapper() = ResponseFieldMapper.invoke<ECouponListQuery.Data> { reader ->
				invoke(reader)
			}
		}
	}

	data class ShopECouponList(
		val __typename: String = "ShopECouponList",
		val eCouponList: List<ECouponList?>?
	) {

		fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeList(RESPONSE_FIELDS[1], eCouponList) { value, listItemWriter ->
				value?.forEach { value ->
					listItemWriter.writeObject(value?.marshaller())
				}
			}
		}

		companion object{	
			val RESPONSE_FIELDS = arrayOf(	
				ResponseField.forString("__typename", "__typename", null, false, listOf()),
				ResponseField.forList("eCouponList", "eCouponList", null, true, listOf())
			)

			/**
			 * RESPONSE_FIELDS marks __typename as non-optional, so the !! throws if the response
			 * lacks it, while eCouponList may be null.
			 */
			operator fun invoke(reader: ResponseReader) = ECouponListQuery.ShopECouponList(	
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,	
				eCouponList = reader.readList(RESPONSE_FIELDS[1]) { reader ->
					reader.readObject { reader ->
						ECouponList.invoke(reader)
					}
				}
			)

			fun Mapper() = ResponseFieldMapper.invoke<ECouponListQuery.ShopECouponList> { reader ->
				invoke(reader)
			}
		}
	}

	/**
	 * Every field except __typename is nullable, matching the optional flag set to true for each
	 * of them in RESPONSE_FIELDS.
	 */
	data class ECouponList(	
		val __typename: String = "ECoupon",
		val id: Int?,
		val typeDef: String?,
		val discountTypeDef: String?,
		val discountPercent: Double?,
		val discountPrice: Double?,
		val startDateTime: DecimalValue?,
		val endDateTime: DecimalValue?
	) {

		fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeInt(RESPONSE_FIELDS[1], id)
			writer.writeString(RESPONSE_FIELDS[2], typeDef)
			writer.writeString(RESPONSE_FIELDS[3], discountTypeDef)
			writer.writeDouble(RESPONSE_FIELDS[4], discountPercent)
			writer.writeDouble(RESPONSE_FIELDS[5], discountPrice)
			// The cast is needed because the array's element type is ResponseField; only indexes 6
			// and 7 are created with forCustomType, so only they may be cast this way.
			writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, startDateTime)
			writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, endDateTime)
		}

		companion object{	
			/**
			 * The two date fields are declared with CustomType.TIMESTAMP and read as DecimalValue,
			 * so their values pass through the scalar type adapters given to parse.
			 */
			val RESPONSE_FIELDS = arrayOf(	
				ResponseField.forString("__typename", "__typename", null, false, listOf()),
				ResponseField.forInt("id", "id", null, true, listOf()),
				ResponseField.forString("typeDef", "typeDef", null, true, listOf()),
				ResponseField.forString("discountTypeDef", "discountTypeDef", null, true, listOf()),
				ResponseField.forDouble("discountPercent", "discountPercent", null, true, listOf()),
				ResponseField.forDouble("discountPrice", "discountPrice", null, true, listOf()),
				ResponseField.forCustomType("startDateTime", "startDateTime", null, true, CustomType.TIMESTAMP, listOf()),
				ResponseField.forCustomType("endDateTime", "endDateTime", null, true, CustomType.TIMESTAMP, listOf())
			)

			operator fun invoke(reader: ResponseReader) = ECouponListQuery.ECouponList(	
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,	
				id = reader.readInt(RESPONSE_FIELDS[1]),
				typeDef = reader.readString(RESPONSE_FIELDS[2]),
				discountTypeDef = reader.readString(RESPONSE_FIELDS[3]),
				discountPercent = reader.readDouble(RESPONSE_FIELDS[4]),
				discountPrice = reader.readDouble(RESPONSE_FIELDS[5]),
				startDateTime = reader.readCustomType<DecimalValue>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
				endDateTime = reader.readCustomType<DecimalValue>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
			)

			fun Mapper() = ResponseFieldMapper.invoke<ECouponListQuery.ECouponList> { reader ->
				invoke(reader)
			}
		}
	}

	companion object{
		const val OPERATION_ID: String = "a7f068babfb08ad420ae7cc79f35c4ae8fa6d5a8ac743076848aeff4dd8f267d"
		/**
		 * ${'$'} emits a literal dollar sign so Kotlin does not treat $shopId as a string
		 * template; minify removes the layout whitespace before the text is sent.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ECouponList(${'$'}shopId: Int!) {\n  shopECouponList(shopId: ${'$'}shopId) {\n    __typename\n    eCouponList {\n      __typename\n      id\n      typeDef\n      discountTypeDef\n      discountPercent\n      discountPrice\n      startDateTime\n      endDateTime\n    }\n  }\n}")
		/**
		 * The returned name matches the operation name ECouponList declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
          override fun name() = "ECouponList"
        }
		
	}
}
