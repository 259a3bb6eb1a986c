package com.torlanix.graphql.api.fragment

import e.d.a.g.o
import e.d.a.g.t.n
import e.d.a.g.t.p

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
	fun marshaller(): e.d.a.g.t.o {
		return e.d.a.g.t.o { writer ->
			writer.f(RESPONSE_FIELDS[0], __typename)
			writer.f(RESPONSE_FIELDS[1], dataSource)
			writer.f(RESPONSE_FIELDS[2], listModeDef)
			writer.f(RESPONSE_FIELDS[3], orderByDef)
			// A null list is passed through as is, and null items stay in place as nulls, so the
			// list length is kept.
			writer.d(RESPONSE_FIELDS[4], salePageList) { value, listItemWriter ->
				value?.forEach { listItemWriter.d(it?.marshaller()) }
			}
			writer.a(RESPONSE_FIELDS[5], shopCategoryId)
			writer.f(RESPONSE_FIELDS[6], shopCategoryName)
			writer.f(RESPONSE_FIELDS[7], statusDef)
			writer.a(RESPONSE_FIELDS[8], totalSize)
		}
	}

	data class SalePageList(
		val __typename: String = "SalePage",
		val fragments: Fragments
	) {
		fun marshaller(): e.d.a.g.t.o {
			return e.d.a.g.t.o { writer ->
				writer.f(RESPONSE_FIELDS[0], __typename)
				// Fragment fields are written into this same writer, flat next to __typename.
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val salePage: SalePage
		) {
			fun marshaller(): e.d.a.g.t.o {
				return e.d.a.g.t.o { writer ->
					writer.g(this@Fragments.salePage.marshaller())
				}
			}

			companion object {
				@JvmField
				val RESPONSE_FIELDS = arrayOf(
					o(o.d.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
				)

				fun Mapper(): n<Fragments> = n { responseReader ->
					invoke(responseReader)
				}

				operator fun invoke(reader: p): Fragments {
					return Fragments(
						reader.a(RESPONSE_FIELDS[0]) { reader -> SalePage.invoke(reader) }!!
					)
				}
			}
		}

		companion object {
			@JvmField
			val RESPONSE_FIELDS = arrayOf(
				o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
			)

			fun Mapper(): n<SalePageList> = n { responseReader ->
				invoke(responseReader)
			}

			operator fun invoke(reader: p): SalePageList {
				return SalePageList(
					reader.g(RESPONSE_FIELDS[0])!!,
					SalePageList.Fragments.invoke(reader)
				)
			}
		}
	}

	companion object {
		/**
		 * This text must stay in step with RESPONSE_FIELDS.
		 */
		val FRAGMENT_DEFINITION: String = "fragment SalePageListResponse on SalePageListResponse {\n  __typename\n  dataSource\n  listModeDef\n  orderByDef\n  salePageList {\n    __typename\n    ... SalePage\n  }\n  shopCategoryId\n  shopCategoryName\n  statusDef\n  totalSize\n}"

		fun Mapper(): n<SalePageListResponse> = n { responseReader ->
			invoke(responseReader)
		}

		/**
		 * Throws NullPointerException if __typename, shopCategoryId or totalSize come back null.
		 */
		operator fun invoke(reader: p): SalePageListResponse {
			return SalePageListResponse(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.g(RESPONSE_FIELDS[1]),
				reader.g(RESPONSE_FIELDS[2]),
				reader.g(RESPONSE_FIELDS[3]),
				reader.h(RESPONSE_FIELDS[4]) { reader ->
					reader.b { reader -> SalePageList.invoke(reader) }
				},
				reader.d(RESPONSE_FIELDS[5])!!,
				reader.g(RESPONSE_FIELDS[6]),
				reader.g(RESPONSE_FIELDS[7]),
				reader.d(RESPONSE_FIELDS[8])!!
			)
		}

		/**
		 * Entries are read by position in invoke and marshaller, so order must match the
		 * constructor. The boolean marks fields allowed to be null; the false ones (__typename,
		 * shopCategoryId, totalSize) are read with !!.
		 */
		@JvmField
		val RESPONSE_FIELDS = arrayOf(
			o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
			o(o.d.STRING, "dataSource", "dataSource", emptyMap(), true, emptyList()),
			o(o.d.STRING, "listModeDef", "listModeDef", emptyMap(), true, emptyList()),
			o(o.d.STRING, "orderByDef", "orderByDef", emptyMap(), true, emptyList()),
			o(o.d.LIST, "salePageList", "salePageList", emptyMap(), true, emptyList()),
			o(o.d.INT, "shopCategoryId", "shopCategoryId", emptyMap(), false, emptyList()),
			o(o.d.STRING, "shopCategoryName", "shopCategoryName", emptyMap(), true, emptyList()),
			o(o.d.STRING, "statusDef", "statusDef", emptyMap(), true, emptyList()),
			o(o.d.INT, "totalSize", "totalSize", emptyMap(), false, emptyList())
		)
	}
}
