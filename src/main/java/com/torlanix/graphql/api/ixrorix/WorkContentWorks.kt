package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads each list element as an object through Work1Reader.
 */
val WorkContentWorks: (ResponseReader.ListItemReader) -> GetJalriRelQuery.Work1 = ({ reader: ResponseReader.ListItemReader -> reader.readObject(Work1Reader)
})
