/*
 * Writes hot-list Data1 elements in order through each one's marshaller; a null list writes
 * nothing, and a null element passes null to writeObject.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter

object HotListWriter : Function2<List<Android_salePage_extraQuery.Data1?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Android_salePage_extraQuery.Data1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach {
                value: Android_salePage_extraQuery.Data1? ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
