package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p

class DataMapper : n {
    /**
     * Holds no state; all parsing is delegated to Data.invoke.
     */
    override fun map(responseReader: p): Android_salePage_extraQuery.Data = Android_salePage_extraQuery.Data.invoke(responseReader)
}
