package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single work object from the response.
object WorksItemReader : (ResponseReader) -> GetIxroRixAndFilterQuery.Work {
    /**
     * All field parsing is delegated to Work.invoke; this object adds nothing.
     */
    override operator fun invoke(reader: ResponseReader): GetIxroRixAndFilterQuery.Work {
        return GetIxroRixAndFilterQuery.Work.invoke(reader)
    }
}
