package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

// Reads one entry of the works list as a work object.
object WorksListItemReader : (p.a) -> GetIxroRixAndFilterQuery.Work {
    override operator fun invoke(reader: p.a):
            GetIxroRixAndFilterQuery.Work {
        // Reuses WorksItemReader so list entries and single works parse identically.
        return reader.b(WorksItemReader)
    }
}
