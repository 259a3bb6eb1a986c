/*
 * Holds one GraphQL fragment result that lists sale pages, and converts it both ways between a
 * ResponseReader and a ResponseFieldMarshaller. Each invoke builds an instance from a reader, and
 * each marshaller writes it back. Both follow the index order of the matching RESPONSE_FIELDS
 * array. Each nested SalePageList element carries its __typename plus a Fragments wrapper around
 * the SalePage fragment, and both are read from the same element object.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * Each property maps by position to one RESPONSE_FIELDS entry; __typename, shopCategoryId and
 * totalSize are the non-nullable ones.
 */
data class SalePageListResponse(
	val __typename: String = "SalePageListResponse",
	//內容來源
	val dataSource: String?,
	//資料列表方式定義
	val listModeDef: String?,
	//資料列表排序
	val orderByDef: String?,
	val salePageList: List<SalePageList?>?,
	//商店類別
	val shopCategoryId: Int,
	//商店類別名字
	val shopCategoryName: String?,
	//資料狀態
	val statusDef: String?,
	val totalSize: Int
) {
	fun marshaller(): ResponseFieldMarshaller {
		return ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], dataSource)
			writer.writeString(RESPONSE_FIELDS[2], listModeDef)
			writer.writeString(RESPONSE_FIELDS[3], orderByDef)
			// Each element is written through its own marshaller, and a null element becomes
			// writeObject(null), so element positions are kept.
			writer.writeList(RESPONSE_FIELDS[4], salePageList) { value, listItemWriter ->
				value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
			}
			writer.writeInt(RESPONSE_FIELDS[5], shopCategoryId)
			writer.writeString(RESPONSE_FIELDS[6], shopCategoryName)
			writer.writeString(RESPONSE_FIELDS[7], statusDef)
			writer.writeInt(RESPONSE_FIELDS[8], totalSize)
		}
	}

	data class SalePageList(
		val __typename: String = "SalePage",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// The fragment's fields go into this same writer rather than a nested object,
				// mirroring how invoke reads them from the same reader.
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val salePage: SalePage
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller { writer ->
					writer.writeFragment(this@Fragments.salePage.marshaller())
				}
			}

			companion object {
				@JvmField
				val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", emptyList())
				)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
					invoke(responseReader)
				}

				/**
				 * readFragment's result is forced with !!, so a null fragment throws
				 * NullPointerException instead of yielding a Fragments.
				 */
				operator fun invoke(reader: ResponseReader): Fragments {
					return Fragments(
						reader.readFragment(RESPONSE_FIELDS[0]) { reader -> SalePage.invoke(reader) }!!
					)
				}
			}
		}

		companion object {
			@JvmField
			val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
			)

			/**
			 * Wraps invoke so callers expecting the ResponseFieldMapper interface can parse an
			 * element.
			 */
			fun Mapper(): ResponseFieldMapper<SalePageList> = ResponseFieldMapper { responseReader ->
				invoke(responseReader)
			}

			/**
			 * Reads __typename first, then passes the same reader to Fragments so the SalePage
			 * fields come from this element's object.
			 */
			operator fun invoke(reader: ResponseReader): SalePageList {
				return SalePageList(
					reader.readString(RESPONSE_FIELDS[0])!!,
					SalePageList.Fragments.invoke(reader)
				)
			}
		}
	}

	companion object {
		/**
		 * The GraphQL text of this fragment, whose fields mirror RESPONSE_FIELDS and which spreads
		 * SalePage into each salePageList element.
		 */
		val FRAGMENT_DEFINITION: String = "fragment SalePageListResponse on SalePageListResponse {\n  __typename\n  dataSource\n  listModeDef\n  orderByDef\n  salePageList {\n    __typename\n    ... SalePage\n  }\n  shopCategoryId\n  shopCategoryName\n  statusDef\n  totalSize\n}"

		fun Mapper(): ResponseFieldMapper<SalePageListResponse> = ResponseFieldMapper { responseReader ->
			invoke(responseReader)
		}

		/**
		 * Arguments are positional and must follow the constructor order, so RESPONSE_FIELDS[5]
		 * feeds shopCategoryId. A missing __typename, shopCategoryId or totalSize throws
		 * NullPointerException through !!.
		 */
		operator fun invoke(reader: ResponseReader): SalePageListResponse {
			return SalePageListResponse(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readString(RESPONSE_FIELDS[1]),
				reader.readString(RESPONSE_FIELDS[2]),
				reader.readString(RESPONSE_FIELDS[3]),
				reader.readList(RESPONSE_FIELDS[4]) { reader ->
					reader.readObject { reader -> SalePageList.invoke(reader) }
				},
				reader.readInt(RESPONSE_FIELDS[5])!!,
				reader.readString(RESPONSE_FIELDS[6]),
				reader.readString(RESPONSE_FIELDS[7]),
				reader.readInt(RESPONSE_FIELDS[8])!!
			)
		}

		/**
		 * The fourth argument of each forX call marks the field as nullable; the entries set to
		 * false are the ones that invoke reads with !!.
		 */
		@JvmField
		val RESPONSE_FIELDS = arrayOf(
			ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
			ResponseField.forString("dataSource", "dataSource", emptyMap(), true, emptyList()),
			ResponseField.forString("listModeDef", "listModeDef", emptyMap(), true, emptyList()),
			ResponseField.forString("orderByDef", "orderByDef", emptyMap(), true, emptyList()),
			ResponseField.forList("salePageList", "salePageList", emptyMap(), true, emptyList()),
			ResponseField.forInt("shopCategoryId", "shopCategoryId", emptyMap(), false, emptyList()),
			ResponseField.forString("shopCategoryName", "shopCategoryName", emptyMap(), true, emptyList()),
			ResponseField.forString("statusDef", "statusDef", emptyMap(), true, emptyList()),
			ResponseField.forInt("totalSize", "totalSize", emptyMap(), false, emptyList())
		)
	}
}
