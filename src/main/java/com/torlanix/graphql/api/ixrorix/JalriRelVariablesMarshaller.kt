/*
 * Writes GetJalriRelQuery variables to an InputFieldWriter: shopId and workId are always written,
 * while the three Input-wrapped options are written only when defined.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class JalriRelVariablesMarshaller(val query: GetJalriRelQuery): InputFieldMarshaller {
   override fun marshal(writer: InputFieldWriter) {
writer.writeInt("shopId", query.shopId)
// An absent Input skips the key entirely, but a defined Input holding null still passes null to
// the writer.
if (query.boardPagingOpts.defined) {
writer.writeObject("boardPagingOpts", query.boardPagingOpts.value?.marshaller())
}
if (query.workPagingOpts.defined) {
writer.writeObject("workPagingOpts", query.workPagingOpts.value?.marshaller())
}
if (query.workFilters.defined) {
writer.writeList("workFilters", query.workFilters.value?.let( {
 value ->
WorkFiltersListWriter(value)  }))
}
writer.writeString("workId", query.workId)
   }
}
