/*
 * Writes InstallmentList elements to the list writer in order using each element's marshaller; a
 * null list writes nothing, and a null element passes null to writeObject.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter

object MainInfoInstallmentListWriter : Function2<List<Android_salePage_extraQuery.InstallmentList?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Android_salePage_extraQuery.InstallmentList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach {
                value: Android_salePage_extraQuery.InstallmentList? ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
