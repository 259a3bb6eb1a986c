/*
 * Builds a single GraphQL query that fetches one work by shop and work id, together with the
 * shop's board module, its boards and each board's paged and filtered list of works, and maps the
 * JSON reply back into nested Kotlin data classes. The query class holds the variables and exposes
 * them two ways: as a map, and as a marshaller that OperationRequestBodyComposer writes into the
 * request body next to the minified document and operation id. Replies go through
 * SimpleOperationResponseParser into Data.Mapper. Each nested class's companion invoke then reads
 * fields in RESPONSE_FIELDS index order and recurses into child classes, while its marshaller
 * writes the same fields back in the same order. Fields declared non-null are read with !!, so a
 * null __typename or paging count throws instead of producing a half-built object.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Query variables and entry point. shopId and workId are required, matching Int! and String! in
 * QUERY_DOCUMENT. The three Input parameters default to absent, which leaves the variable out of
 * the request entirely. An Input that is defined but holds null is still sent, carrying a null
 * value. Because this is a data class, copy() runs the variables initializer again, so each copy
 * builds its own Variables object that reflects its own values.
 */
data class GetJalriRelQuery(
		val shopId: Int,
		val boardPagingOpts: Input<PagingInput> = Input.absent(),
		val workPagingOpts: Input<PagingInput> = Input.absent(),
		val workFilters: Input<List<WorkFilterInput>> = Input.absent(),
		val workId: String
) : Query<GetJalriRelQuery.Data, GetJalriRelQuery.Data, Operation.Variables> {

	// Only inputs that were explicitly defined are sent with the request.
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a fresh map on every call. Its keys must equal the $ names in QUERY_DOCUMENT.
		// Example: shopId 3, workId "w1" and only workPagingOpts defined gives exactly three keys:
		// shopId, workPagingOpts and workId.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["shopId"] = this@GetJalriRelQuery.shopId
			// Checks defined rather than null, so an explicitly defined null still produces the
			// key with a null value.
			if (this@GetJalriRelQuery.boardPagingOpts.defined) {
				this["boardPagingOpts"] = this@GetJalriRelQuery.boardPagingOpts.value
			}
			if (this@GetJalriRelQuery.workPagingOpts.defined) {
				this["workPagingOpts"] = this@GetJalriRelQuery.workPagingOpts.value
			}
			if (this@GetJalriRelQuery.workFilters.defined) {
				this["workFilters"] = this@GetJalriRelQuery.workFilters.value
			}
			this["workId"] = this@GetJalriRelQuery.workId
		}

		// Writes the same variables into the JSON body using the same defined checks as valueMap.
		// If a variable is added or renamed in one place, the other must change with it, or the
		// map and the body will disagree.
		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				// Required variables are written unconditionally, before and after the optional
				// ones, in the same order as valueMap.
				writer.writeInt("shopId", this@GetJalriRelQuery.shopId)
				if (this@GetJalriRelQuery.boardPagingOpts.defined) {
					// When the Input is defined but its value is null, the safe call passes a null
					// marshaller, and writeObject receives null for this key.
					writer.writeObject("boardPagingOpts", this@GetJalriRelQuery.boardPagingOpts.value?.marshaller())
				}
				if (this@GetJalriRelQuery.workPagingOpts.defined) {
					writer.writeObject("workPagingOpts", this@GetJalriRelQuery.workPagingOpts.value?.marshaller())
				}
				if (this@GetJalriRelQuery.workFilters.defined) {
					// A defined null list passes null to writeList. Otherwise an anonymous
					// ListWriter is created that walks the captured filters list when the writer
					// invokes it.
					writer.writeList("workFilters", this@GetJalriRelQuery.workFilters.value?.let { filters ->
						object : InputFieldWriter.ListWriter {
							override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
								// Items are written in list order, each as a JSON object through
								// its own marshaller.
								filters.forEach { filter ->
									listItemWriter.writeObject(filter.marshaller())
								}
							}
						}
					})
				}
				writer.writeString("workId", this@GetJalriRelQuery.workId)
			}
		}
	}

	/**
	 * Returns the same literal as OPERATION_ID in the companion; keep the two identical. The
	 * composer uses this id when it is asked to auto-persist queries.
	 */
	override fun operationId(): String {
		return "b70e04043125265d106b57f8d29605ca1891a7f08fd76cb4fa90b61216250292"
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 * Data and the wrapped type are the same class here, so the parsed data is passed through
	 * unchanged.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	/**
	 * Returns the one Variables instance created with this query object, not a new one per call.
	 */
	override fun variables(): Operation.Variables {
		return variables
	}

	/**
	 * Entry point the parser uses to turn the root JSON object into Data; each call creates a new
	 * mapper.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> =
			Data.Mapper()

	/**
	 * Passes the caller's flags straight through. With autoPersistQueries true and
	 * withQueryDocument false, the body can carry the id without the document text.
	 */
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * Defaults to no auto-persist and includes the full query document.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	/**
	 * Same defaults as the overload above, using the library's default scalar adapters.
	 */
	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// Copies the bytes into an okio Buffer so byte input reuses the BufferedSource parse path
		// below.
		val buffer = Buffer()
		buffer.write(byteString)
		return this.parse((buffer as BufferedSource), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// The parser reads the JSON reply and builds Data through responseFieldMapper. GraphQL
		// errors in the reply come back inside the Response rather than being thrown.
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	/**
	 * Root of the reply. Both fields are nullable, so the server may return one branch and leave
	 * the other null.
	 */
	data class Data(
			val work: Work?,

			val boardModule: BoardModule?
	) : Operation.Data {
		/**
		 * Writes work and then boardModule, using the same indices as invoke. A null child writes
		 * a null object.
		 */
		override fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeObject(RESPONSE_FIELDS[0], work?.marshaller())
					writer.writeObject(RESPONSE_FIELDS[1], boardModule?.marshaller())
				}

		companion object {
			/**
			 * Each argument map with kind Variable binds a field argument to a query variable by
			 * name. For example, work takes shopId and workId from the $shopId and $workId
			 * variables. Index 0 is work and index 1 is boardModule; invoke and marshaller depend
			 * on this order.
			 */
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forObject(
							"work",
							"work",
							mapOf(Pair("shopId", mapOf(Pair("kind", "Variable"), Pair("variableName", "shopId"))), Pair("workId",
									mapOf(Pair("kind", "Variable"), Pair("variableName", "workId")))),
							true,
							listOf()),
					ResponseField.forObject(
							"boardModule",
							"boardModule",
							mapOf(Pair("shopId", mapOf(Pair("kind", "Variable"), Pair("variableName", "shopId")))),
							true,
							listOf())
			)

			/**
			 * readObject returns null for a null field and only calls the nested factory when an
			 * object is present.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(reader.readObject(RESPONSE_FIELDS[0], { reader1 ->
					Work.Companion(reader1)
				}), reader.readObject(RESPONSE_FIELDS[1], { reader1 ->
					BoardModule.Companion(reader1)
				}))
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
				Data.Companion(reader)
			}
		}
	}

	/**
	 * Board module of the shop. __typename defaults to "BoardModule" when built by hand, but a
	 * parsed value always comes from the reply.
	 */
	data class BoardModule(
			val __typename: String = "BoardModule",

			val boardContent: BoardContent?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeObject(RESPONSE_FIELDS[1], boardContent?.marshaller())
				}

		companion object {
			/**
			 * The argument is named boardPaging but is bound to the variable boardPagingOpts. If
			 * boardPagingOpts is absent, the argument gets no value from the request.
			 */
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forObject(
							"boardContent",
							"boardContent",
							mapOf(Pair("boardPaging",
									mapOf(Pair("kind", "Variable"), Pair("variableName", "boardPagingOpts")))),
							true,
							listOf())
			)

			operator fun invoke(reader: ResponseReader): BoardModule {
				// The !! on __typename throws if the reply omits or nulls it; boardContent may be
				// null.
				return BoardModule(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1], { reader1 ->
					BoardContent.Companion(reader1)
				}))
			}

			fun Mapper(): ResponseFieldMapper<BoardModule> = ResponseFieldMapper.invoke { reader ->
				BoardModule.Companion(reader)
			}
		}
	}

	/**
	 * One board in the listing. Its workContent is shaped by two query variables.
	 */
	data class Board(
			val __typename: String = "Board",

			val workContent: WorkContent?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeObject(RESPONSE_FIELDS[1], workContent?.marshaller())
				}

		companion object {
			/**
			 * workFilters feeds the workFilters argument, and workPagingOpts feeds the workPaging
			 * argument. The variable and argument names differ, so both must be kept aligned with
			 * QUERY_DOCUMENT.
			 */
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forObject(
							"workContent",
							"workContent",
							mapOf(Pair("workFilters", mapOf(Pair("kind", "Variable"), Pair("variableName", "workFilters"))),
									Pair("workPaging",
											mapOf(Pair("kind", "Variable"), Pair("variableName", "workPagingOpts")))),
							true,
							listOf())
			)

			operator fun invoke(reader: ResponseReader): Board {
				// __typename must be non-null; workContent may be null.
				return Board(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1], { reader1 ->
					WorkContent.Companion(reader1)
				}))
			}

			fun Mapper(): ResponseFieldMapper<Board> = ResponseFieldMapper.invoke { reader ->
				Board.Companion(reader)
			}
		}
	}

	/**
	 * The boards list itself may be null, and each entry inside it may also be null.
	 */
	data class BoardContent(
			val __typename: String = "BoardContent",

			val boards: List<Board?>?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					// A null list skips the forEach, so nothing is written into it. A null item is
					// written as a null object, keeping its position in the list.
					writer.writeList(RESPONSE_FIELDS[1], boards) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item?.marshaller())
						}
					}
				}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forList("boards", "boards", null, true, listOf())
			)

			operator fun invoke(reader: ResponseReader): BoardContent {
				// Reads each list element as an object through Board's factory. A null element
				// stays null in the resulting list.
				return BoardContent(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<Board>(RESPONSE_FIELDS[1]) { listItemReader ->
					listItemReader.readObject<Board> { reader1 ->
						Board.Companion(reader1)
					}
				})
			}

			fun Mapper(): ResponseFieldMapper<BoardContent> = ResponseFieldMapper.invoke { reader ->
				BoardContent.Companion(reader)
			}
		}
	}

	/**
	 * Works of one board plus the paging block describing this page of results.
	 */
	data class WorkContent(
			val __typename: String = "WorkContent",

			val works: List<Work1?>?,

			val paging: Paging?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					// Same null handling as the boards list: a null list writes no items, and a
					// null item is written as a null object in its place.
					writer.writeList(RESPONSE_FIELDS[1], works) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item?.marshaller())
						}
					}
					writer.writeObject(RESPONSE_FIELDS[2], paging?.marshaller())
				}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forList("works", "works", null, true, listOf()),
					ResponseField.forObject("paging", "paging", null, true, listOf())
			)

			operator fun invoke(reader: ResponseReader): WorkContent {
				// Reads __typename, then the works list, then paging, matching indices 0, 1 and 2
				// in RESPONSE_FIELDS.
				return WorkContent(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<Work1>(RESPONSE_FIELDS[1]) { listItemReader ->
					listItemReader.readObject<Work1> { reader1 ->
						Work1.Companion(reader1)
					}
				}, reader.readObject(RESPONSE_FIELDS[2], { reader1 ->
					Paging.Companion(reader1)
				}))
			}

			fun Mapper(): ResponseFieldMapper<WorkContent> = ResponseFieldMapper.invoke { reader ->
				WorkContent.Companion(reader)
			}
		}
	}

	/**
	 * Paging counters for one board's works. All three integers are declared non-null.
	 */
	data class Paging(
			val __typename: String = "Paging",

			val next: Int,

			val length: Int,

			val totalLength: Int
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeInt(RESPONSE_FIELDS[1], next)
					writer.writeInt(RESPONSE_FIELDS[2], length)
					writer.writeInt(RESPONSE_FIELDS[3], totalLength)
				}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forInt("next", "next", null, false, listOf()),
					ResponseField.forInt("length", "length", null, false, listOf()),
					ResponseField.forInt("totalLength", "totalLength", null, false, listOf())
			)

			operator fun invoke(reader: ResponseReader): Paging {
				// Each readInt result is forced with !!, so a null counter in the reply throws
				// during parsing instead of defaulting to zero.
				return Paging(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readInt(RESPONSE_FIELDS[2])!!, reader.readInt(RESPONSE_FIELDS[3])!!)
			}

			fun Mapper(): ResponseFieldMapper<Paging> = ResponseFieldMapper.invoke { reader ->
				Paging.Companion(reader)
			}
		}
	}

	/**
	 * Shape of each work inside a board listing. Unlike Work, it carries workId, primaryId and
	 * secondaryId and selects no products. Every field except __typename may be null.
	 */
	data class Work1(
			val __typename: String = "BoardWork",

			val workId: String?,

			val primaryId: String?,

			val primaryTitle: String?,

			val secondaryId: String?,

			val secondaryTitle: String?,

			val information: String?,

			val resizedMainImages: ResizedMainImages1?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], workId)
					writer.writeString(RESPONSE_FIELDS[2], primaryId)
					writer.writeString(RESPONSE_FIELDS[3], primaryTitle)
					writer.writeString(RESPONSE_FIELDS[4], secondaryId)
					writer.writeString(RESPONSE_FIELDS[5], secondaryTitle)
					writer.writeString(RESPONSE_FIELDS[6], information)
					writer.writeObject(RESPONSE_FIELDS[7], resizedMainImages?.marshaller())
				}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forString("workId", "workId", null, true, listOf()),
					ResponseField.forString("primaryId", "primaryId", null, true, listOf()),
					ResponseField.forString("primaryTitle", "primaryTitle", null, true, listOf()),
					ResponseField.forString("secondaryId", "secondaryId", null, true, listOf()),
					ResponseField.forString("secondaryTitle", "secondaryTitle", null, true, listOf()),
					ResponseField.forString("information", "information", null, true, listOf()),
					ResponseField.forObject("resizedMainImages", "resizedMainImages", null, true, listOf())
			)

			operator fun invoke(reader: ResponseReader): Work1 {
				// Reads the eight fields in index order. Only __typename is forced non-null; the
				// image object is built only when present.
				return Work1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]), reader.readObject(RESPONSE_FIELDS[7], { reader1 ->
					ResizedMainImages1.Companion(reader1)
				}))
			}

			fun Mapper(): ResponseFieldMapper<Work1> = ResponseFieldMapper.invoke { reader ->
				Work1.Companion(reader)
			}
		}
	}

	/**
	 * Same fields as ResizedMainImages, kept as a separate class because it belongs to Work1's
	 * selection rather than Work's.
	 */
	data class ResizedMainImages1(
			val __typename: String = "ResizedMainImage",

			val s: String?,

			val m: String?,

			val l: String?,

			val origin: String?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], s)
					writer.writeString(RESPONSE_FIELDS[2], m)
					writer.writeString(RESPONSE_FIELDS[3], l)
					writer.writeString(RESPONSE_FIELDS[4], origin)
				}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forString("s", "s", null, true, listOf()),
					ResponseField.forString("m", "m", null, true, listOf()),
					ResponseField.forString("l", "l", null, true, listOf()),
					ResponseField.forString("origin", "origin", null, true, listOf())
			)

			operator fun invoke(reader: ResponseReader): ResizedMainImages1 {
				// __typename is required; the four string fields may each be null.
				return ResizedMainImages1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]))
			}

			fun Mapper(): ResponseFieldMapper<ResizedMainImages1> = ResponseFieldMapper.invoke { reader ->
				ResizedMainImages1.Companion(reader)
			}
		}
	}

	/**
	 * The single work selected at the root by shopId and workId. It adds a products list and has
	 * no id fields.
	 */
	data class Work(
			val __typename: String = "BoardWork",

			val primaryTitle: String?,

			val secondaryTitle: String?,

			val information: String?,

			val resizedMainImages: ResizedMainImages?,

			val products: List<Product?>?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], primaryTitle)
					writer.writeString(RESPONSE_FIELDS[2], secondaryTitle)
					writer.writeString(RESPONSE_FIELDS[3], information)
					writer.writeObject(RESPONSE_FIELDS[4], resizedMainImages?.marshaller())
					// A null products list writes no items; null entries are written as null
					// objects in their list positions.
					writer.writeList(RESPONSE_FIELDS[5], products) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item?.marshaller())
						}
					}
				}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forString("primaryTitle", "primaryTitle", null, true, listOf()),
					ResponseField.forString("secondaryTitle", "secondaryTitle", null, true, listOf()),
					ResponseField.forString("information", "information", null, true, listOf()),
					ResponseField.forObject("resizedMainImages", "resizedMainImages", null, true, listOf()),
					ResponseField.forList("products", "products", null, true, listOf())
			)

			operator fun invoke(reader: ResponseReader): Work {
				// Reads the image object and the products list through their own companion
				// factories, so each nested level is parsed by its own class.
				return Work(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readObject(RESPONSE_FIELDS[4], { reader1 ->
					ResizedMainImages.Companion(reader1)
				}), reader.readList<Product>(RESPONSE_FIELDS[5]) { listItemReader ->
					listItemReader.readObject<Product> { reader1 ->
						Product.Companion(reader1)
					}
				})
			}

			fun Mapper(): ResponseFieldMapper<Work> = ResponseFieldMapper.invoke { reader ->
				Work.Companion(reader)
			}
		}
	}

	/**
	 * One product of the root work, holding only an optional info object.
	 */
	data class Product(
			val __typename: String = "BoardProduct",

			val info: Info?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeObject(RESPONSE_FIELDS[1], info?.marshaller())
				}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forObject("info", "info", null, true, listOf())
			)

			operator fun invoke(reader: ResponseReader): Product {
				// The product's info is built only when the reply has a non-null info object.
				return Product(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1], { reader1 ->
					Info.Companion(reader1)
				}))
			}

			fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper.invoke { reader ->
				Product.Companion(reader)
			}
		}
	}

	/**
	 * Product details; only the name is selected.
	 */
	data class Info(
			val __typename: String = "BoardProductInfo",

			val name: String?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], name)
				}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forString("name", "name", null, true, listOf())
			)

			operator fun invoke(reader: ResponseReader): Info {
				// A null name is kept as null; only __typename is forced.
				return Info(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]))
			}

			fun Mapper(): ResponseFieldMapper<Info> = ResponseFieldMapper.invoke { reader ->
				Info.Companion(reader)
			}
		}
	}

	/**
	 * Images of the root work, with the same field set and order as ResizedMainImages1.
	 */
	data class ResizedMainImages(
			val __typename: String = "ResizedMainImage",

			val s: String?,

			val m: String?,

			val l: String?,

			val origin: String?
	) {
		fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller.invoke { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], s)
					writer.writeString(RESPONSE_FIELDS[2], m)
					writer.writeString(RESPONSE_FIELDS[3], l)
					writer.writeString(RESPONSE_FIELDS[4], origin)
				}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, listOf()),
					ResponseField.forString("s", "s", null, true, listOf()),
					ResponseField.forString("m", "m", null, true, listOf()),
					ResponseField.forString("l", "l", null, true, listOf()),
					ResponseField.forString("origin", "origin", null, true, listOf())
			)

			operator fun invoke(reader: ResponseReader): ResizedMainImages {
				// Reads the five fields by index; reordering RESPONSE_FIELDS would misassign these
				// positional constructor arguments.
				return ResizedMainImages(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]))
			}

			fun Mapper(): ResponseFieldMapper<ResizedMainImages> = ResponseFieldMapper.invoke { reader ->
				ResizedMainImages.Companion(reader)
			}
		}
	}

	/**
	 * Shared constants, built once per class load and used by every instance.
	 */
	companion object {
		/**
		 * Minified once, when the class loads. Field names, argument names and $ variable names in
		 * this text must match RESPONSE_FIELDS and the valueMap keys, or the reader will look up
		 * fields the server never returned.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getJalriRel(\$shopId: Int!, \$boardPagingOpts: PagingInput, \$workPagingOpts: PagingInput, \$workFilters: [WorkFilterInput], \$workId: String!) {\n  work(shopId: \$shopId, workId:\$workId) {\n    __typename\n    primaryTitle\n    secondaryTitle\n    information\n    resizedMainImages {\n      __typename\n      s\n      m\n      l\n      origin\n    }\n    products {\n      __typename\n      info {\n        __typename\n        name\n      }\n    }\n  }\n  boardModule(shopId: \$shopId) {\n    __typename\n    boardContent(boardPaging: \$boardPagingOpts) {\n      __typename\n      boards {\n        __typename\n        workContent(workFilters: \$workFilters, workPaging: \$workPagingOpts) {\n          __typename\n          works {\n            __typename\n            workId\n            primaryId\n            primaryTitle\n            secondaryId\n            secondaryTitle\n            information\n            resizedMainImages {\n              __typename\n              s\n              m\n              l\n              origin\n            }\n          }\n          paging {\n            __typename\n            next\n            length\n            totalLength\n          }\n        }\n      }\n    }\n  }\n}")
		/**
		 * Identical to the literal in operationId().
		 */
		const val OPERATION_ID = "b70e04043125265d106b57f8d29605ca1891a7f08fd76cb4fa90b61216250292"
		/**
		 * Returns the operation name declared after "query" in QUERY_DOCUMENT; the two must match.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "getJalriRel"
			}
		}
	}
}
