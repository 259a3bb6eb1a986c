/*
 * Writes each Data2 of a list through a ListItemWriter as one object, using that item's own
 * marshaller to emit its fields.
 */
package com.torlanix.graphql.api.cms

import com.apollographql.apollo.api.internal.ResponseWriter

object GetCmsPageWithHeaderQueryCenterMarshaller : Function2<List<GetCmsPageWithHeaderQuery.Data2?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<GetCmsPageWithHeaderQuery.Data2?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (value != null) {
      for (i_data2 in value) {
        // A null element passes null to writeObject, while a null list skips the loop and writes
        // nothing.
        listItemWriter.writeObject(i_data2?.marshaller())
      }
    }
  }
}
