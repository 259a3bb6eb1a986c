/*
 * Maps a GraphQL fragment for category search results onto nested immutable data classes, three
 * levels deep: the result, its categories, and each category's child categories. Reading goes
 * through each class's companion invoke. It pulls fields from a ResponseReader by their position
 * in that class's RESPONSE_FIELDS and recurses into list items. Writing goes back through
 * marshaller, which emits the same fields at the same indices. Both directions share
 * RESPONSE_FIELDS, so its order must stay in step with both.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

data class SearchCategoryResultResponse(
    val __typename: String = "SearchCategoryResultResponse",
    val categories: List<Category>,
    val totalSize: Int
) {
    /**
     * Writes __typename, categories and totalSize in that order. Each category is written as a
     * nested object through Category.marshaller, which in turn delegates to
     * ChildCategory.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@SearchCategoryResultResponse.__typename)
            // The safe call on value matters only if the writer hands back null. An empty
            // categories list writes a list with no items.
            writer.writeList(RESPONSE_FIELDS[1], this@SearchCategoryResultResponse.categories) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
            writer.writeInt(RESPONSE_FIELDS[2], this@SearchCategoryResultResponse.totalSize)
        }
    }

    /**
     * Holds one category and a flat list of its children. ChildCategory has no list of its own, so
     * nesting stops after two category levels.
     */
    data class Category(
        val __typename: String = "SearchCategory",
        val id: Int,
        val name: String,
        val childCategories: List<ChildCategory>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Category.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Category.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Category.name)
                writer.writeList(RESPONSE_FIELDS[3], this@Category.childCategories) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("id", "id", emptyMap(), false, emptyList()),
                ResponseField.forString("name", "name", emptyMap(), false, emptyList()),
                ResponseField.forList("childCategories", "childCategories", emptyMap(), false, emptyList())
            )

            /**
             * Every read is forced with !!, so a missing or null field throws NullPointerException
             * rather than building a partial object. The map { it!! } step likewise rejects null
             * items inside childCategories. The __typename default is replaced by whatever the
             * response supplies.
             */
            operator fun invoke(reader: ResponseReader): Category = Category(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    childCategories = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject { childCategoryReader ->
                            ChildCategory(childCategoryReader)
                        }
                    }!!.map { it!! }
                )

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that expect that interface.
             */
            fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    data class ChildCategory(
        val __typename: String = "SearchCategory",
        val id: Int,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ChildCategory.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@ChildCategory.id)
                writer.writeString(RESPONSE_FIELDS[2], this@ChildCategory.name)
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("id", "id", emptyMap(), false, emptyList()),
                ResponseField.forString("name", "name", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): ChildCategory = ChildCategory(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!
                )

            fun Mapper(): ResponseFieldMapper<ChildCategory> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forList("categories", "categories", emptyMap(), false, emptyList()),
            ResponseField.forInt("totalSize", "totalSize", emptyMap(), false, emptyList())
        )

        /**
         * Query text for the fragment. Its selection at each level lists the same fields as the
         * matching RESPONSE_FIELDS array. Adding a field therefore means changing that array, the
         * constructor, invoke and marshaller together.
         */
        val FRAGMENT_DEFINITION = "fragment SearchCategoryResultResponse on SearchCategoryResultResponse {\n  __typename\n  categories {\n    __typename\n    id\n    name\n    childCategories {\n      __typename\n      id\n      name\n    }\n  }\n  totalSize\n}"

        /**
         * Category(categoryReader) resolves to Category's companion invoke, so each list item is
         * parsed recursively. An empty categories list yields an empty list, while a null list or
         * a null item throws.
         */
        operator fun invoke(reader: ResponseReader): SearchCategoryResultResponse = SearchCategoryResultResponse(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                categories = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { categoryReader ->
                        Category(categoryReader)
                    }
                }!!.map { it!! },
                totalSize = reader.readInt(RESPONSE_FIELDS[2])!!
            )

        fun Mapper(): ResponseFieldMapper<SearchCategoryResultResponse> = ResponseFieldMapper { reader -> invoke(reader) }
    }
}
