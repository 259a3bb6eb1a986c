/*
 * Function form of TradesOrderListUri.invoke, so that building that object from a response reader
 * can be passed as a reader function.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MainInfoTradesOrderListUriReader : Function1<ResponseReader, Android_salePage_extraQuery.TradesOrderListUri> {
    override fun invoke(reader: ResponseReader): Android_salePage_extraQuery.TradesOrderListUri = Android_salePage_extraQuery.TradesOrderListUri.invoke(reader)
}
