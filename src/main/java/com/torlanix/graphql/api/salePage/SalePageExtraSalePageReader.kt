/*
 * A function object that reads one SalePage of the sale-page extra query by passing the reader to
 * SalePage's invoke.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object SalePageExtraSalePageReader : Function1<ResponseReader, Android_salePage_extraQuery.SalePage> {
    override fun invoke(reader: ResponseReader): Android_salePage_extraQuery.SalePage = Android_salePage_extraQuery.SalePage.invoke(reader)
}
