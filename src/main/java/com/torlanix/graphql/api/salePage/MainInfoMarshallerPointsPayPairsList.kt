/*
 * Writes a list of PointsPayPairsList entries through the list item writer, making one writeObject
 * call per entry with that entry's marshaller.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import kotlin.Unit

internal object MainInfoMarshallerPointsPayPairsList : Function2<List<Android_salePageQuery.PointsPayPairsList?>?,
        ListItemWriter, Unit> {
    override fun invoke(list: List<Android_salePageQuery.PointsPayPairsList?>?, listItemWriter:
    ListItemWriter) {
        // A null list writes nothing, while a null entry still produces a writeObject(null) call,
        // so positions stay aligned.
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
