/*
 * Reads one hot-list element as a nested object, and HotListData1Reader builds the Data1 from that
 * item's fields.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object HotListDataItemReader : Function1<ResponseReader.ListItemReader, Android_salePage_extraQuery.Data1> {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_salePage_extraQuery.Data1 = reader.readObject(HotListData1Reader)
}
