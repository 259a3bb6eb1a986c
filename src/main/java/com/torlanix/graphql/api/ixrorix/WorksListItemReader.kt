package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one entry of the works list as a work object.
object WorksListItemReader : (ResponseReader.ListItemReader) -> GetIxroRixAndFilterQuery.Work {
    override operator fun invoke(reader: ResponseReader.ListItemReader):
            GetIxroRixAndFilterQuery.Work {
        // Reuses WorksItemReader so list entries and single works parse identically.
        return reader.readObject(WorksItemReader)
    }
}
