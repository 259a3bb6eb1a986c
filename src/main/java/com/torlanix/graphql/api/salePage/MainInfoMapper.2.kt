package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p

class MainInfoMapper : n {
    /**
     * Holds no state; all parsing is delegated to MainInfo.invoke.
     */
    override fun map(responseReader: p): Android_salePage_extraQuery.MainInfo = Android_salePage_extraQuery.MainInfo.invoke(responseReader)
}
