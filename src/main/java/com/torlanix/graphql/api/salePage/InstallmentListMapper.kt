package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p

class InstallmentListMapper : n {
    /**
     * Holds no state; parsing is delegated to InstallmentList.invoke.
     */
    override fun map(responseReader: p): Android_salePage_extraQuery.InstallmentList = Android_salePage_extraQuery.InstallmentList.invoke(responseReader)
}
