/*
 * Function form of InstallmentList.invoke, which MainInfoInstallmentListReader passes to
 * readObject for each element of the installment list.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.internal.ResponseReader

object MainInfoInstallmentReader : Function1<ResponseReader, Android_salePage_extraQuery.InstallmentList> {
    override fun invoke(reader: ResponseReader): Android_salePage_extraQuery.InstallmentList = Android_salePage_extraQuery.InstallmentList.invoke(reader)
}
