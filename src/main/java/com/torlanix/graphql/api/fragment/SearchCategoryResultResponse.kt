package com.torlanix.graphql.api.fragment

import e.d.a.g.o
import e.d.a.g.t.n
import e.d.a.g.t.p

data class SearchCategoryResultResponse(
    val __typename: String = "SearchCategoryResultResponse",
    val categories: List<Category>,
    val totalSize: Int
) {
    fun marshaller(): e.d.a.g.t.o {
        return e.d.a.g.t.o { writer ->
            writer.f(RESPONSE_FIELDS[0], this@SearchCategoryResultResponse.__typename)
            writer.d(RESPONSE_FIELDS[1], this@SearchCategoryResultResponse.categories) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.d(item.marshaller())
                }
            }
            writer.a(RESPONSE_FIELDS[2], this@SearchCategoryResultResponse.totalSize)
        }
    }

    data class Category(
        val __typename: String = "SearchCategory",
        val id: Int,
        val name: String,
        val childCategories: List<ChildCategory>
    ) {
        fun marshaller(): e.d.a.g.t.o {
            return e.d.a.g.t.o { writer ->
                writer.f(RESPONSE_FIELDS[0], this@Category.__typename)
                writer.a(RESPONSE_FIELDS[1], this@Category.id)
                writer.f(RESPONSE_FIELDS[2], this@Category.name)
                // Each child is written through its own marshaller, so its fields follow
                // ChildCategory.RESPONSE_FIELDS order.
                writer.d(RESPONSE_FIELDS[3], this@Category.childCategories) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.d(item.marshaller())
                    }
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.INT, "id", "id", emptyMap(), false, emptyList()),
                o(o.d.STRING, "name", "name", emptyMap(), false, emptyList()),
                o(o.d.LIST, "childCategories", "childCategories", emptyMap(), false, emptyList())
            )

            /**
             * The same forced non-null rule applies here and recurses into each ChildCategory.
             */
            operator fun invoke(reader: p): Category = Category(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    id = reader.d(RESPONSE_FIELDS[1])!!,
                    name = reader.g(RESPONSE_FIELDS[2])!!,
                    childCategories = reader.h(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.b { childCategoryReader ->
                            ChildCategory(childCategoryReader)
                        }
                    }!!.map { it!! }
                )

            fun Mapper(): n<Category> = n { reader -> invoke(reader) }
        }
    }

    data class ChildCategory(
        val __typename: String = "SearchCategory",
        val id: Int,
        val name: String
    ) {
        fun marshaller(): e.d.a.g.t.o {
            return e.d.a.g.t.o { writer ->
                writer.f(RESPONSE_FIELDS[0], this@ChildCategory.__typename)
                writer.a(RESPONSE_FIELDS[1], this@ChildCategory.id)
                writer.f(RESPONSE_FIELDS[2], this@ChildCategory.name)
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                o(o.d.INT, "id", "id", emptyMap(), false, emptyList()),
                o(o.d.STRING, "name", "name", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: p): ChildCategory = ChildCategory(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    id = reader.d(RESPONSE_FIELDS[1])!!,
                    name = reader.g(RESPONSE_FIELDS[2])!!
                )

            fun Mapper(): n<ChildCategory> = n { reader -> invoke(reader) }
        }
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
            o(o.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
            o(o.d.LIST, "categories", "categories", emptyMap(), false, emptyList()),
            o(o.d.INT, "totalSize", "totalSize", emptyMap(), false, emptyList())
        )

        /**
         * The selection text mirrors the RESPONSE_FIELDS arrays at each nesting level, including
         * __typename on every object.
         */
        val FRAGMENT_DEFINITION = "fragment SearchCategoryResultResponse on SearchCategoryResultResponse {\n  __typename\n  categories {\n    __typename\n    id\n    name\n    childCategories {\n      __typename\n      id\n      name\n    }\n  }\n  totalSize\n}"

        /**
         * Every read is forced non-null with !!, so a missing field, a null list or a null list
         * entry throws NullPointerException instead of producing a partial object.
         */
        operator fun invoke(reader: p): SearchCategoryResultResponse = SearchCategoryResultResponse(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                categories = reader.h(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.b { categoryReader ->
                        Category(categoryReader)
                    }
                }!!.map { it!! },
                totalSize = reader.d(RESPONSE_FIELDS[2])!!
            )

        fun Mapper(): n<SearchCategoryResultResponse> = n { reader -> invoke(reader) }
    }
}
