/*
 * Serializes one query's variables through an InputFieldWriter: shopId is written unconditionally,
 * and the paging objects and filter list go out through their own marshaller or
 * WorkFilterListWriter.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query's variables; optional inputs are written only when defined.
class VariablesMarshaller(val query: GetIxroRixAndFilterQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", query.shopId)
        if (query.boardPagingOpts.defined) {
            // An input that is defined but holds null is still written, with a null marshaller.
            writer.writeObject("boardPagingOpts", query.boardPagingOpts.value?.marshaller())
        }
        if (query.workPagingOpts.defined) {
            writer.writeObject("workPagingOpts", query.workPagingOpts.value?.marshaller())
        }
        if (query.workFilters.defined) {
            writer.writeList("workFilters", query.workFilters.value?.let {
                WorkFilterListWriter(
                        it
                )
            })
        }
    }
}
