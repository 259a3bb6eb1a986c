package com.torlanix.graphql.api.salePage

import e.d.a.g.t.p

object MainInfoInstallmentReader : Function1<p, Android_salePage_extraQuery.InstallmentList> {
    /**
     * Same parse as InstallmentListMapper, used by MainInfoInstallmentListReader per item.
     */
    override fun invoke(reader: p): Android_salePage_extraQuery.InstallmentList = Android_salePage_extraQuery.InstallmentList.invoke(reader)
}
