/*
 * Writes Promotion elements in list order through each one's marshaller; a null list writes
 * nothing, and a null element passes null to writeObject.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter

object MainInfoPromotionsWriter : Function2<List<Android_salePage_extraQuery.Promotion?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Android_salePage_extraQuery.Promotion?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach {
                value: Android_salePage_extraQuery.Promotion? ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
