package com.torlanix.graphql.api.salePage

import e.d.a.g.t.n
import e.d.a.g.t.p

class HotListMapper : n {
    /**
     * Holds no state; all parsing is delegated to HotList.invoke.
     */
    override fun map(responseReader: p): Android_salePage_extraQuery.HotList = Android_salePage_extraQuery.HotList.invoke(responseReader)
}
