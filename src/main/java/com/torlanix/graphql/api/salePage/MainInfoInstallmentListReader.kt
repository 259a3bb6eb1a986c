package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

object MainInfoInstallmentListReader : Function1<p.a, Android_salePage_extraQuery.InstallmentList> {
    /**
     * Each installment item goes through MainInfoInstallmentReader, ending in
     * InstallmentList.invoke.
     */
    override fun invoke(reader: p.a): Android_salePage_extraQuery.InstallmentList = reader.b(MainInfoInstallmentReader)
}
