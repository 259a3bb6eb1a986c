/*
 * Writes the query's variables into the request. shopId is always written, and each optional
 * paging or filter input only when its Input is defined, under the names QUERY_DOCUMENT declares.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class IxroRixVariablesMarshaller(
    private val query: GetIxroRixListQuery,
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // shopId is required by the query document, so it is written without a check.
        writer.writeInt("shopId", query.shopId)

        // Left out entirely unless `defined` is set. A set flag with a null value still writes the name.
        if (query.boardPagingOpts.defined) {
            writer.writeObject(
                "boardPagingOpts",
                query.boardPagingOpts.value?.marshaller(),
            )
        }

        if (query.workPagingOpts.defined) {
            writer.writeObject(
                "workPagingOpts",
                query.workPagingOpts.value?.marshaller(),
            )
        }

        if (query.workFilters.defined) {
            // A null list passes a null ListWriter. Otherwise each filter is written as an object,
            // and a null entry as a null marshaller.
            writer.writeList(
                "workFilters",
                query.workFilters.value?.let { list ->
                    object : InputFieldWriter.ListWriter {
                        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                            list.forEach {
                                listItemWriter.writeObject(it?.marshaller())
                            }
                        }
                    }
                },
            )
        }
    }
}
