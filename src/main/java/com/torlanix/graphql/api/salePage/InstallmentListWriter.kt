/*
 * Writes a list of strings item by item in order through writeString, and a null list produces no
 * items.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter

object InstallmentListWriter : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach {
                value: String->
            listItemWriter.writeString(value)
        }
    }
}
