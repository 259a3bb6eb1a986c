package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

// Reads a single work object from the response.
object WorksItemReader : (p) -> GetIxroRixAndFilterQuery.Work {
    /**
     * All field parsing is delegated to Work.invoke; this object adds nothing.
     */
    override operator fun invoke(reader: p): GetIxroRixAndFilterQuery.Work {
        return GetIxroRixAndFilterQuery.Work.invoke(reader)
    }
}
