package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.f
import e.d.a.g.t.g

// Writes the query's variables; optional inputs are written only when defined.
class VariablesMarshaller(val query: GetIxroRixAndFilterQuery) : f {
    override fun marshal(writer: g) {
        // shopId is always written, unlike the optional inputs below.
        writer.a("shopId", query.shopId)
        if (query.boardPagingOpts.b) {
            writer.c("boardPagingOpts", query.boardPagingOpts.a?.marshaller())
        }
        if (query.workPagingOpts.b) {
            writer.c("workPagingOpts", query.workPagingOpts.a?.marshaller())
        }
        if (query.workFilters.b) {
            // Filters are wrapped in WorkFilterListWriter, which writes each one in list order.
            writer.d("workFilters", query.workFilters.a?.let {
                WorkFilterListWriter(
                        it
                )
            })
        }
    }
}
