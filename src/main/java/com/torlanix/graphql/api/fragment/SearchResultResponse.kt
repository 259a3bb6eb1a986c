/*
 * Converts a GraphQL `SearchResultResponse` fragment between Apollo's response reader/writer and
 * Kotlin data classes, in both directions. Reading starts at the companion `invoke`, which reads
 * `__typename`, the sale page list, an optional price range and the paging object in turn. Each
 * nested wrapper reads its own `__typename` and then hands the same reader to its `Fragments`
 * holder, which reads the named fragment through `readFragment` and that fragment's own `invoke`.
 * Writing mirrors this path through the `marshaller` methods. Both directions index the
 * `RESPONSE_FIELDS` arrays by position, so the array order and the indices used must stay in step.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root result. `salePageList` and `paging` are non-null, while `priceRange` is nullable to match
 * its `optional = true` field entry below.
 */
data class SearchResultResponse(
    val __typename: String = "SearchResultResponse",
    val salePageList: List<SalePageList>,
    val priceRange: PriceRange?,
    val paging: Paging
) {
    /**
     * Returns a writer that runs only when Apollo calls `marshal`. Indices 0 to 3 refer to the
     * companion `RESPONSE_FIELDS` and must match the order `invoke` reads them in.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // Each list item is written as a nested object through its own `marshaller`. The `?.`
            // lets a null list reaching the callback write no items instead of throwing.
            writer.writeList(RESPONSE_FIELDS[1], this.salePageList) { `$list`, listItemWriter ->
                `$list`?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            // A null `priceRange` passes null to `writeObject`, which matches the field being
            // declared optional.
            writer.writeObject(RESPONSE_FIELDS[2], this.priceRange?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], this.paging.marshaller())
        }
    }

    /**
     * Wrapper for one list element. It pairs the element's `__typename` with the
     * `SalePageFromSearch` fragment data read from the same object.
     */
    data class SalePageList(
        val __typename: String = "SalePageFromSearch",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // The fragment writer is run against this same writer, so the fragment's fields
                // sit beside `__typename` rather than under a separate key.
                this.fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the single fragment spread into each list element.
         */
        data class Fragments(
            val salePageFromSearch: SalePageFromSearch
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this.salePageFromSearch.marshaller())
                }
            }

            companion object {
                /**
                 * One fragment entry that lists no conditions. Index 0 is the only one used.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(responseName = "__typename",
                        fieldName = "__typename",
                        conditions = emptyList()
                    )
                )

                /**
                 * Adapts `invoke` to Apollo's `ResponseFieldMapper` interface, so callers can pass
                 * a mapper object.
                 */
                fun Mapper() = ResponseFieldMapper<Fragments> { reader -> invoke(reader) }
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The `!!` makes the fragment mandatory. If `readFragment` returns null, this
                    // throws a `NullPointerException` instead of building a `Fragments`.
                    val salePageFromSearch = reader.readFragment<SalePageFromSearch>(RESPONSE_FIELDS[0]) { reader -> SalePageFromSearch.invoke(reader) }!!
                    return Fragments(
                        salePageFromSearch = salePageFromSearch
                    )
                }
            }
        }

        companion object {
            /**
             * Holds two identical `__typename` entries. `invoke` and `marshaller` of
             * `SalePageList` only use index 0.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                ),
                ResponseField.forString(responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                )
            )

            fun Mapper() = ResponseFieldMapper<SalePageList> { reader -> invoke(reader) }
            operator fun invoke(reader: ResponseReader): SalePageList {
                // `__typename` is required, and the `!!` throws when the reader yields null for
                // it.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Uses the same reader as the line above, so the fragment's fields are read at
                // this object's level.
                val fragments = Fragments.invoke(reader)
                return SalePageList(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Same shape as `SalePageList`, but it wraps the `PriceRangeFromSearch` fragment. It is only
     * built when the parent's `priceRange` field is present.
     */
    data class PriceRange(
        val __typename: String = "PriceRangeFromSearch",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                this.fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val priceRangeFromSearch: PriceRangeFromSearch
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this.priceRangeFromSearch.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(responseName = "__typename",
                        fieldName = "__typename",
                        conditions = emptyList()
                    )
                )

                fun Mapper() = ResponseFieldMapper<Fragments> { reader -> invoke(reader) }
                operator fun invoke(reader: ResponseReader): Fragments {
                    // A null fragment result throws here, even though the enclosing `priceRange`
                    // field itself is optional.
                    val priceRangeFromSearch = reader.readFragment<PriceRangeFromSearch>(RESPONSE_FIELDS[0]) { reader -> PriceRangeFromSearch.invoke(reader) }!!
                    return Fragments(
                        priceRangeFromSearch = priceRangeFromSearch
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                ),
                ResponseField.forString(responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                )
            )

            fun Mapper() = ResponseFieldMapper<PriceRange> { reader -> invoke(reader) }
            operator fun invoke(reader: ResponseReader): PriceRange {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return PriceRange(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Same shape as the other wrappers, but it carries the top-level `Paging` fragment.
     */
    data class Paging(
        val __typename: String = "Paging",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                this.fragments.marshaller().marshal(writer)
            }
        }

        /**
         * The fragment type is written fully qualified because inside this nested class a bare
         * `Paging` resolves to the enclosing nested class, not the fragment.
         */
        data class Fragments(
            val paging: com.torlanix.graphql.api.fragment.Paging
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this.paging.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(responseName = "__typename",
                        fieldName = "__typename",
                        conditions = emptyList()
                    )
                )

                fun Mapper() = ResponseFieldMapper<Fragments> { reader -> invoke(reader) }
                operator fun invoke(reader: ResponseReader): Fragments {
                    // Fully qualified for the same shadowing reason. The `!!` throws when no
                    // fragment data is returned.
                    val paging = reader.readFragment<com.torlanix.graphql.api.fragment.Paging>(RESPONSE_FIELDS[0]) { reader -> com.torlanix.graphql.api.fragment.Paging.invoke(reader) }!!
                    return Fragments(
                        paging = paging
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                ),
                ResponseField.forString(responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                )
            )

            fun Mapper() = ResponseFieldMapper<Paging> { reader -> invoke(reader) }
            operator fun invoke(reader: ResponseReader): Paging {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return Paging(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    companion object {
        /**
         * GraphQL text for this fragment. Each selection in it matches an entry in
         * `RESPONSE_FIELDS` below: `__typename`, `salePageList`, `priceRange` and `paging`, in
         * that order.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment SearchResultResponse on SearchResultResponse {\n" +
                "  __typename\n" +
                "  salePageList {\n" +
                "    __typename\n" +
                "    ...SalePageFromSearch\n" +
                "  }\n" +
                "  priceRange {\n" +
                "    __typename\n" +
                "    ...PriceRangeFromSearch\n" +
                "  }\n" +
                "  paging {\n" +
                "    __typename\n" +
                "    ...Paging\n" +
                "  }\n" +
                "}"

        /**
         * Read and written by position: 0 is `__typename`, 1 is the list, 2 is the optional price
         * range, 3 is paging. Reordering it would shift every index used in `invoke` and
         * `marshaller`.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(responseName = "__typename",
                fieldName = "__typename",
                arguments = emptyMap(),
                optional = false,
                conditions = emptyList()
            ),
            ResponseField.forList(responseName = "salePageList",
                fieldName = "salePageList",
                arguments = emptyMap(),
                optional = false,
                conditions = emptyList()
            ),
            ResponseField.forObject(responseName = "priceRange",
                fieldName = "priceRange",
                arguments = emptyMap(),
                optional = true,
                conditions = emptyList()
            ),
            ResponseField.forObject(responseName = "paging",
                fieldName = "paging",
                arguments = emptyMap(),
                optional = false,
                conditions = emptyList()
            )
        )

        /**
         * Mapper entry point that forwards to `invoke`, so parsing has one implementation.
         */
        fun Mapper() = ResponseFieldMapper<SearchResultResponse> { reader -> invoke(reader) }
        operator fun invoke(reader: ResponseReader): SearchResultResponse {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // The outer `!!` throws if the list is absent. The `map { it!! }` turns
            // `List<SalePageList?>` into a non-null list but throws on any null element. For
            // example, a list of `[a, null]` fails on its second item.
            val salePageList = reader.readList<SalePageList>(RESPONSE_FIELDS[1]) { listItemReader ->
                listItemReader.readObject<SalePageList> { reader -> SalePageList.invoke(reader) }
            }!!.map { it!! }
            // There is no `!!` here, so an absent or null `priceRange` simply produces a null
            // property.
            val priceRange = reader.readObject<PriceRange>(RESPONSE_FIELDS[2]) { reader -> PriceRange.invoke(reader) }
            // `paging` is required, and a null result throws a `NullPointerException` before the
            // object is built.
            val paging = reader.readObject<Paging>(RESPONSE_FIELDS[3]) { reader -> Paging.invoke(reader) }!!
            // The parsed fields are placed into the constructor by name, so the read order above
            // does not have to match the parameter order.
            return SearchResultResponse(
                __typename = __typename,
                salePageList = salePageList,
                priceRange = priceRange,
                paging = paging
            )
        }
    }
}
