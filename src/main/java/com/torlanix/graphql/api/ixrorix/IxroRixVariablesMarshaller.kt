package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.f
import e.d.a.g.t.g

class IxroRixVariablesMarshaller(
    private val query: GetIxroRixListQuery,
) : f {
    override fun marshal(writer: g) {
        // Always written, because the document declares shopId as Int!.
        writer.a("shopId", query.shopId)

        // Left out entirely unless `b` is set. A set flag with a null value still writes the name.
        if (query.boardPagingOpts.b) {
            writer.c(
                "boardPagingOpts",
                query.boardPagingOpts.a?.marshaller(),
            )
        }

        if (query.workPagingOpts.b) {
            writer.c(
                "workPagingOpts",
                query.workPagingOpts.a?.marshaller(),
            )
        }

        if (query.workFilters.b) {
            writer.d(
                "workFilters",
                query.workFilters.a?.let { list ->
                    object : g.b {
                        override fun write(listItemWriter: g.a) {
                            list.forEach {
                                listItemWriter.b(it?.marshaller())
                            }
                        }
                    }
                },
            )
        }
    }
}
