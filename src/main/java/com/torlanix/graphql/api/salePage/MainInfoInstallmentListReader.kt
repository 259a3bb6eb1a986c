/*
 * Reads one installment element as a nested object, and MainInfoInstallmentReader turns the item's
 * fields into an InstallmentList through InstallmentList.invoke.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MainInfoInstallmentListReader : Function1<ResponseReader.ListItemReader, Android_salePage_extraQuery.InstallmentList> {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_salePage_extraQuery.InstallmentList = reader.readObject(MainInfoInstallmentReader)
}
