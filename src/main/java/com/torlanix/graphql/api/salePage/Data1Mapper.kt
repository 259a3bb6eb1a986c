package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p

class Data1Mapper : n {
    /**
     * Holds no state; all parsing is delegated to Data1.invoke.
     */
    override fun map(responseReader: p): Android_salePage_extraQuery.Data1 = Android_salePage_extraQuery.Data1.invoke(responseReader)
}
