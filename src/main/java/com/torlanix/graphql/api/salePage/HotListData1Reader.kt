/*
 * Function form of Data1.invoke, which HotListDataItemReader passes to readObject as its object
 * reader.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object HotListData1Reader : Function1<ResponseReader, Android_salePage_extraQuery.Data1> {
    override fun invoke(reader: ResponseReader): Android_salePage_extraQuery.Data1 = Android_salePage_extraQuery.Data1.invoke(reader)
}
